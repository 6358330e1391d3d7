// Stand-in for the sign-in SDK's QR-code auth API interface; implemented in the tree by tt.QrCodeAuthApiImpl.
package qrauth;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public interface QrCodeAuthApi {
    int startAuth(Authorization.Request request, AuthCallback callback);

    void cancelAll();
}
