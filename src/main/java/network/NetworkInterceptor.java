/*
 * Chain-of-responsibility contract: each interceptor reads the request from Chain and may pass a
 * modified one to proceed.
 */
package network;

import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;

public interface NetworkInterceptor {

    interface Chain {
        OpenHostRequest getRequest();
        OpenHostResponse proceed(OpenHostRequest request) throws OpenApiException;
    }

    OpenHostResponse intercept(Chain chain) throws OpenApiException;
}
