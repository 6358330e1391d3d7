package app.net.transport;

import android.content.Context;

import com.bytedance.mobsec.matrix.awoa;

import java.io.File;

final class FilesDirProvider extends EventDispatcher.Handler {
    @Override
    public final Object handleDefault(int op, long timestamp, String key, Object data) {
        Context context = AppContextHolder.getInstance().getAppContext();
        File dir = new File(context.getFilesDir(), (String) awoa.a(16777217, 0, 0L, "", new byte[0]));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
