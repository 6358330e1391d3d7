// Stand-in for the sign-in SDK's OpenCallback: success with data or failure with a code and message.
package com.bytedance.sdk.open.aweme.core;

public interface OpenCallback<T> {
    void onSuccess(T data);

    void onFail(int errCode, String msg);
}
