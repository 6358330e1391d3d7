// Stand-in for the sign-in SDK's response body: the bytes read, as a string or a JSON object.
package com.bytedance.sdk.open.aweme.core.net;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class OpenResponseBody {
    private final byte[] bytes;
    private final String contentType;

    public OpenResponseBody(byte[] bytes, String contentType) {
        this.bytes = bytes == null ? new byte[0] : bytes;
        this.contentType = contentType;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] bytes() {
        return bytes;
    }

    public String stringBody() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The body parsed as a JSON object, or null when it is not one. */
    public JSONObject jsonBody() {
        try {
            return new JSONObject(stringBody());
        } catch (Exception e) {
            return null;
        }
    }
}
