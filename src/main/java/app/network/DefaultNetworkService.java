package app.network;

import com.bytedance.sdk.open.aweme.core.OpenNetworkService;
import com.bytedance.sdk.open.aweme.core.net.IOpenHostNetCall;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;

import okhttp3.b0_2;

/**
 * Hands out calls that all share one client; the client is created by the first newCall and reused
 * by every later call.
 */
public class DefaultNetworkService implements OpenNetworkService {
    // Built lazily on the first call and reused afterwards.
    private b0_2 client = null;

    @Override
    public IOpenHostNetCall newCall(OpenHostRequest request) {
        if (client == null) {
            client = new b0_2.b_2().b();
        }
        return new DefaultNetworkCall(client, request);
    }
}
