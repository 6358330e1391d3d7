// Stand-in for the sign-in SDK's OpenResult: an error code (0 = success), a message and optional data.
package com.bytedance.sdk.open.aweme.core;

public class OpenResult<T> {
    private final int errCode;
    private final String msg;
    private final T data;

    public OpenResult(int errCode, String msg) {
        this(errCode, msg, null);
    }

    public OpenResult(int errCode, String msg, T data) {
        this.errCode = errCode;
        this.msg = msg;
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return errCode == 0;
    }

    @Override
    public String toString() {
        return "OpenResult{errCode=" + errCode + ", msg=" + msg + "}";
    }
}
