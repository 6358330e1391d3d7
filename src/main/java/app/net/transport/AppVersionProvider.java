package app.net.transport;

import android.content.Context;

import com.bytedance.mobsec.matrix.awoa;

final class AppVersionProvider extends EventDispatcher.Handler {
    @Override
    public final Object handleDefault(int op, long timestamp, String key, Object data) {
        try {
            Context appContext = AppContextHolder.getInstance().getAppContext();
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            String str2 = (String) awoa.a(16777217, 0, 0L, "", new byte[]{41, 60});
            return "";
        }
    }
}
