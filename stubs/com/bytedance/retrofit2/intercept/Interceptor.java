// Stand-in for the vendor HTTP stack's interceptor marker type; ticket-guard registers one.
package com.bytedance.retrofit2.intercept;

public interface Interceptor {
}
