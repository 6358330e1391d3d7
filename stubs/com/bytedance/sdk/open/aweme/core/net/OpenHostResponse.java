// Stand-in for the sign-in SDK's HTTP response: status code, headers and body.
package com.bytedance.sdk.open.aweme.core.net;

import java.util.ArrayList;

public class OpenHostResponse {
    public final int code;
    public final String message;
    public final OpenNetHeaders headers;
    public final OpenResponseBody body;

    public OpenHostResponse(int code, String message, OpenNetHeaders headers, OpenResponseBody body) {
        this.code = code;
        this.message = message;
        this.headers = headers == null ? new OpenNetHeaders(new ArrayList<>()) : headers;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "OpenHostResponse{code=" + code + ", message=" + message + ", logId=" + headers.getLogId() + "}";
    }
}
