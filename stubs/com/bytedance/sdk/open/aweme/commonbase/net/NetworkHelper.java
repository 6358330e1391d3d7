// Stand-in for the sign-in SDK's interceptor registry: interceptors every SDK HTTP call passes through.
package com.bytedance.sdk.open.aweme.commonbase.net;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.NetworkInterceptor;

public class NetworkHelper {
    private static final List<NetworkInterceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    public static void addInterceptor(NetworkInterceptor interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static List<NetworkInterceptor> getInterceptors() {
        return new ArrayList<>(INTERCEPTORS);
    }
}
