// Stand-in for the sign-in SDK's HTTP client: points the SDK's own hosts at the app's configured API
// host (RetrofitManager.host, set by the "luna.api.host" property), adds the host's common query
// parameters, then runs the request through the environment interceptor, the registered interceptors
// and finally the host's network service (ServiceNetworkInterceptor), which makes the real HTTP call.
// Failures come back as a response with code -1 instead of an exception.
package com.bytedance.sdk.open.aweme.commonbase.net;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import com.talrabex.music.common.arch.net.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import network.EnvInterceptor;
import network.NetworkInterceptor;
import network.OpenApiException;
import network.ServiceNetworkInterceptor;

public class HttpClient {
    private static final String[] SDK_HOSTS = {"https://open.douyin.com", "https://open-client.douyin.com"};
    private final Context context;

    private HttpClient(Context context) {
        this.context = context;
    }

    public static HttpClient with(Context context) {
        return new HttpClient(context);
    }

    public OpenHostResponse execute(OpenHostRequest request) {
        List<NetworkInterceptor> chain = new ArrayList<>();
        chain.add(new EnvInterceptor());
        chain.addAll(NetworkHelper.getInterceptors());
        chain.add(new ServiceNetworkInterceptor());
        try {
            OpenHostRequest first = withCommonParams(request);
            return new RealChain(chain, 0, first).proceed(first);
        } catch (OpenApiException e) {
            return new OpenHostResponse(-1, e.getErrorCode() + " " + e.getErrorMessage(), null, null);
        } catch (RuntimeException e) {
            return new OpenHostResponse(-1, String.valueOf(e.getMessage()), null, null);
        }
    }

    private OpenHostRequest withCommonParams(OpenHostRequest request) {
        request = toConfiguredHost(request);
        OpenHostInfoService info = OpenServiceManager.getInst().getService(OpenHostInfoService.class);
        if (!request.isAddHostCommonParams() || info == null || TextUtils.isEmpty(request.getUrl())) {
            return request;
        }
        Uri.Builder uri = Uri.parse(request.getUrl()).buildUpon();
        uri.appendQueryParameter("aid", info.getAppId());
        uri.appendQueryParameter("app_name", info.getAppName());
        uri.appendQueryParameter("version_code", info.getVersionCode());
        uri.appendQueryParameter("version_name", info.getVersionName());
        uri.appendQueryParameter("channel", info.getChannel());
        uri.appendQueryParameter("device_id", info.getDeviceId());
        uri.appendQueryParameter("iid", info.getInstallId());
        uri.appendQueryParameter("client_key", DouYinSdkContext.inst().getClientKey());
        return new OpenHostRequest.Builder(request).url(uri.build().toString()).addHostCommonParams(false).build();
    }

    private static OpenHostRequest toConfiguredHost(OpenHostRequest request) {
        String url = request.getUrl();
        if (url == null) {
            return request;
        }
        for (String sdkHost : SDK_HOSTS) {
            if (url.startsWith(sdkHost + "/")) {
                String host = RetrofitManager.INSTANCE.getHost();
                return new OpenHostRequest.Builder(request).url(host + url.substring(sdkHost.length())).build();
            }
        }
        return request;
    }

    private static final class RealChain implements NetworkInterceptor.Chain {
        private final List<NetworkInterceptor> interceptors;
        private final int index;
        private final OpenHostRequest request;

        RealChain(List<NetworkInterceptor> interceptors, int index, OpenHostRequest request) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
        }

        @Override
        public OpenHostRequest getRequest() {
            return request;
        }

        @Override
        public OpenHostResponse proceed(OpenHostRequest request) throws OpenApiException {
            if (index >= interceptors.size()) {
                throw new OpenApiException(-1, "no interceptor made the call");
            }
            return interceptors.get(index).intercept(new RealChain(interceptors, index + 1, request));
        }
    }
}
