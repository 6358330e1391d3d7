// Stand-in for the sign-in SDK's QR-code auth callback: QR image, scanned, finished.
package qrauth;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public interface AuthCallback {
    void onGetQRCode(byte[] qrCodeData);

    void onQRCodeScanned();

    void onAuthFinish(Authorization.Response response);
}
