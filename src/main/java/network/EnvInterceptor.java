/*
 * Rewrites outgoing open-platform requests for test environments, then passes them down the
 * interceptor chain. When the SDK context reports BOE, a known production host prefix is replaced
 * with its BOE counterpart. An sdk_version query parameter is then appended, and environment
 * headers are added. The rebuilt request goes to chain.proceed, and the response is returned
 * unchanged after its log id is logged.
 */
package network;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;
import com.bytedance.sdk.open.aweme.core.net.OpenNetHeaders;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import app.logging.Logger;

public class EnvInterceptor implements NetworkInterceptor {
    public EnvInterceptor() {
        super();
    }

    @Override
    public OpenHostResponse intercept(final NetworkInterceptor.Chain chain) throws OpenApiException {
        final OpenHostRequest request = chain.getRequest();
        final OpenHostRequest.Builder builder = new OpenHostRequest.Builder(request);
        final String url = request.getUrl();
        String hostUrl;
        // Outside BOE, or with an empty URL, the address is kept as it is.
        if (!DouYinSdkContext.inst().isBoe() || TextUtils.isEmpty(url) || url == null) {
            hostUrl = url;
        }
        else if (request.getUrl().startsWith("https://open.douyin.com")) {
            hostUrl = url.replaceFirst("https://open.douyin.com", "http://open-boe.douyin.com");
        }
        else {
            hostUrl = url;
            // Only a recognised prefix at the start is replaced; any other host passes through
            // unchanged.
            if (request.getUrl().startsWith("https://open-client.douyin.com")) {
                hostUrl = url.replaceFirst("https://open-client.douyin.com", "http://open-client-boe.douyin.com");
            }
        }
        String finalUrl = hostUrl;
        if (!TextUtils.isEmpty(hostUrl)) {
            // A parse or build failure is swallowed, which leaves the rewritten URL without
            // sdk_version.
            try {
                final Uri.Builder buildUpon = Uri.parse(hostUrl).buildUpon();
                buildUpon.appendQueryParameter("sdk_version", "5.35.1");
                finalUrl = buildUpon.build().toString();
            } catch (Exception ex) {}
        }
        // BOE takes precedence over PPE, so at most one pair of environment headers is added, and
        // none when the matching product name is null.
        if (DouYinSdkContext.inst().isBoe() && DouYinSdkContext.inst().getBoeProd() != null) {
            builder.addHeader("x-use-boe", "1");
            builder.addHeader("x-tt-env", DouYinSdkContext.inst().getBoeProd());
        }
        else if (DouYinSdkContext.inst().isPpe() && DouYinSdkContext.inst().getPpeProd() != null) {
            builder.addHeader("x-use-ppe", "1");
            builder.addHeader("x-tt-env", DouYinSdkContext.inst().getPpeProd());
        }
        builder.url(finalUrl);
        final OpenHostResponse proceed = chain.proceed(builder.build());
        if (proceed != null) {
            // Logging failures are swallowed so they cannot affect the returned response.
            try {
                OpenNetHeaders headers = proceed.headers;
                if (headers != null) {
                    Logger.log("EnvOpenInterceptor", new Object[] { "url=", request.getUrl(), "\nlogId=", headers.getLogId() });
                }
            }
            catch (Exception ex) {}
        }
        return proceed;
    }
}
