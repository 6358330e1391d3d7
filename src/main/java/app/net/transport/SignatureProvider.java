package app.net.transport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class SignatureProvider extends EventDispatcher.Handler {
    @Override
    public final Object handleDefault(int op, long timestamp, String key, Object data) throws PackageManager.NameNotFoundException {
        Context context = AppContextHolder.getInstance().getAppContext();
        // 64 == PackageManager.GET_SIGNATURES
        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
        if (pi.signatures == null || pi.signatures.length <= 0) {
            return null;
        }
        return pi.signatures[0].toByteArray();
    }
}
