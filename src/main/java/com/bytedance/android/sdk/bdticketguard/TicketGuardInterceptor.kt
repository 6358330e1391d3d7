/*
 * Declares the interceptor class that TicketGuardInjectManager.tryInit passes to RetrofitUtils.
 */
package com.bytedance.android.sdk.bdticketguard

import com.bytedance.retrofit2.intercept.Interceptor

class TicketGuardInterceptor : Interceptor
