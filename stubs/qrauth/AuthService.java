// Stand-in for the sign-in SDK's auth service as the app sees it: start a QR auth, cancel all.
package qrauth;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public interface AuthService {
    int authorize(Authorization.Request request, AuthCallback callback);

    void cancelAllAuth();
}
