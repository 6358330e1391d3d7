// Stand-in for the sign-in SDK's form-post helper: POSTs url-encoded parameters with the given headers
// through HttpClient.
package com.bytedance.sdk.open.aweme.commonbase.net;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;

import net.galvotec.FormUrlEncodedBody;

import java.util.Map;

public class NetManager {
    private final Context context;

    private NetManager(Context context) {
        this.context = context;
    }

    public static NetManager getInstance(Context context) {
        return new NetManager(context);
    }

    public OpenHostResponse post(String url, Map<String, String> headers, Map<String, String> params,
                                 boolean addHostCommonParams) {
        FormUrlEncodedBody body = new FormUrlEncodedBody();
        if (params != null) {
            body.appendAll(params);
        }
        OpenHostRequest.Builder builder = new OpenHostRequest.Builder(url)
                .post(body)
                .addHostCommonParams(addHostCommonParams);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return HttpClient.with(context).execute(builder.build());
    }
}
