/*
 * Ends the interceptor chain: it executes the request itself and never calls chain.proceed.
 */
package network;

import com.bytedance.sdk.open.aweme.core.OpenNetworkService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;

/// Executes the request through the registered OpenNetworkService, or the SDK's default one if none is registered.

public class ServiceNetworkInterceptor implements NetworkInterceptor {
    public ServiceNetworkInterceptor() {
        super();
    }

    @Override
    public OpenHostResponse intercept(final NetworkInterceptor.Chain chain) {
        final OpenHostRequest request = chain.getRequest();
        // The service is looked up on every request, so a service registered later is picked up by
        // the next call.
        final OpenNetworkService service = OpenServiceManager.getInst().getService(OpenNetworkService.class);
        OpenNetworkService networkService = service;
        if (service == null) {
            networkService = new app.network.DefaultNetworkService();
        }
        // The response from execute is returned without inspection.
        return networkService.newCall(request).execute();
    }
}
