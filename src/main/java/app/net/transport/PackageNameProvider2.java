package app.net.transport;

import android.content.Context;

final class PackageNameProvider2 extends EventDispatcher.Handler {
    @Override
    public final Object handleDefault(int op, long timestamp, String key, Object data) {
        Context context = AppContextHolder.getInstance().getAppContext();
        return context != null ? context.getPackageName() : "";
    }
}
