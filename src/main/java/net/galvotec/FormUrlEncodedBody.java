/*
 * Collects key=value pairs in memory as an application/x-www-form-urlencoded body, joined by '&'
 * in the order they are appended. length reports the bytes buffered so far, and writeTo copies the
 * whole buffer to the given stream.
 */
package net.galvotec;

import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.core.net.OpenRequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Map;

public class FormUrlEncodedBody extends OpenRequestBody {
    /**
     * Holds the encoded body and only ever grows, since nothing clears it.
     */
    private ByteArrayOutputStream baos;

    public FormUrlEncodedBody() {
        baos = new ByteArrayOutputStream();
    }

    public void appendEncoded(String key, Boolean encodeKey, String value, Boolean encodeValue) {
        // A pair with a null or empty key, or a null value, is dropped silently, while an empty
        // value still writes "key=".
        if (!TextUtils.isEmpty(key) && value != null) {
            // The separator goes in only before a second or later pair, so the body never starts
            // with '&'.
            if (baos.size() > 0) {
                baos.write('&');
            }
            try {
                // Example: append("a b", "x&y") writes a+b=x%26y, because URLEncoder turns a space
                // into + and & into %26.
                if (encodeKey) {
                    key = URLEncoder.encode(key, "UTF-8");
                }
                if (encodeValue) {
                    value = URLEncoder.encode(value, "UTF-8");
                }
                baos.write(key.getBytes("UTF-8"));
                baos.write('=');
                baos.write(value.getBytes("UTF-8"));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void append(String key, String value) {
        appendEncoded(key, true, value, true);
    }

    public void appendAll(Map<String, String> params) {
        for (Map.Entry<String, String> item : params.entrySet()) {
            append(item.getKey(), item.getValue());
        }
    }

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public long length() {
        return baos.size();
    }

    @Override
    public void writeTo(OutputStream os) {
        try {
            // The buffer is not consumed, so each call writes the same full body again.
            os.write(baos.toByteArray());
        } catch (IOException e) {
            // 不包装，直接抛出原始异常
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T lets a checked IOException leave writeTo undeclared and unwrapped,
     * and the RuntimeException return type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
