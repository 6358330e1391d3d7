// Stand-in for the sign-in SDK's request helper: POSTs form parameters with the given headers.
package com.bytedance.sdk.open.aweme.commonbase.net;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;

import java.util.Map;

public class NetClient {
    private final Context context;

    private NetClient(Context context) {
        this.context = context;
    }

    public static NetClient getInstance(Context context) {
        return new NetClient(context);
    }

    public OpenHostResponse request(String url, Map<String, String> headers, Map<String, String> params,
                                    boolean addHostCommonParams) {
        return NetManager.getInstance(context).post(url, headers, params, addHostCommonParams);
    }
}
