/*
 * Wraps an IResultCallback in an IResultIPCCallback stub that can cross IPC, forwarding each
 * incoming Result to it. If that forwarding throws, the callback is called again with a failure
 * built from the throwable. The errMsg overload passes both the result and the throwable through
 * ErrMsgUtils.handleResult first.
 */
package com.fenvevia.car.utils;

import com.fenvevia.car.IResultCallback;
import com.fenvevia.car.IResultIPCCallback;
import com.fenvevia.car.Result;

public class IResultIPCCallbackUtils {
    public static IResultIPCCallback createIResultCallback(IResultCallback callback, String errMsg) {
        return new IResultIPCCallback.Stub() {
            @Override
            public void onResult(Result result) {
                try {
                    callback.onResult(ErrMsgUtils.handleResult(result, errMsg));
                } catch (Throwable t) {
                    callback.onResult(ErrMsgUtils.handleResult(t, errMsg));
                }
            }
        };
    }

    public static IResultIPCCallback createIResultCallback(IResultCallback callback) {
        return new IResultIPCCallback.Stub() {
            @Override
            public void onResult(Result result) {
                try {
                    callback.onResult(result);
                } catch (Throwable t) {
                    callback.onResult(Result.failure(t));
                }
            }
        };
    }
}
