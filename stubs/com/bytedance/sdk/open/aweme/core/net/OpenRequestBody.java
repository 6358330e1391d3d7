// Stand-in for the sign-in SDK's request body base: content type, length and bytes written to a stream.
package com.bytedance.sdk.open.aweme.core.net;

import java.io.OutputStream;

public abstract class OpenRequestBody {
    public abstract String contentType();

    public abstract String fileName();

    public abstract long length();

    public abstract void writeTo(OutputStream os);
}
