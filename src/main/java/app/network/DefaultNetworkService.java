/*
 * Supplies the SDK's network calls, each a new DefaultNetworkCall that wraps the request around
 * one shared OkHttp client.
 */
package app.network;

import com.bytedance.sdk.open.aweme.core.OpenNetworkService;
import com.bytedance.sdk.open.aweme.core.net.IOpenHostNetCall;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;

import okhttp3.OkHttpClient;

public class DefaultNetworkService implements OpenNetworkService {
    // Built lazily on the first call and reused afterwards.
    private OkHttpClient client = null;

    /**
     * Synchronized, so concurrent first calls cannot build two clients; every later call reuses
     * the same instance.
     */
    @Override
    public synchronized IOpenHostNetCall newCall(OpenHostRequest request) {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return new DefaultNetworkCall(client, request);
    }
}
