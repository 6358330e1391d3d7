package app.network;

import com.bytedance.sdk.open.aweme.core.net.IOpenHostNetCall;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;
import com.bytedance.sdk.open.aweme.core.net.OpenNetHeaders;
import com.bytedance.sdk.open.aweme.core.net.OpenRequestBody;
import com.bytedance.sdk.open.aweme.core.net.OpenResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one request of the sign-in SDK on the shared OkHttp client.
 */
public class DefaultNetworkCall implements IOpenHostNetCall {
    private final OkHttpClient client;
    private final OpenHostRequest request;

    public DefaultNetworkCall(OkHttpClient client, OpenHostRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public OpenHostResponse execute() {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        OpenRequestBody body = request.getBody();
        RequestBody requestBody = null;
        if (body != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            body.writeTo(bytes);
            requestBody = RequestBody.create(bytes.toByteArray(),
                    body.contentType() != null ? MediaType.parse(body.contentType()) : null);
        }
        builder.method(request.getMethod(), requestBody);
        try (Response response = client.newCall(builder.build()).execute()) {
            Headers headers = response.headers();
            List<OpenNetHeaders.Header> headerList = new ArrayList<>();
            for (int i = 0; i < headers.size(); i++) {
                headerList.add(new OpenNetHeaders.Header(headers.name(i), headers.value(i)));
            }
            ResponseBody responseBody = response.body();
            OpenResponseBody openBody = null;
            if (responseBody != null) {
                MediaType type = responseBody.contentType();
                openBody = new OpenResponseBody(responseBody.bytes(), type != null ? type.toString() : null);
            }
            return new OpenHostResponse(response.code(), response.message(), new OpenNetHeaders(headerList), openBody);
        } catch (IOException e) {
            return new OpenHostResponse(-1, String.valueOf(e.getMessage()), new OpenNetHeaders(new ArrayList<>()), null);
        }
    }
}
