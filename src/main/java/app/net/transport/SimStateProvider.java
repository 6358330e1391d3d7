package app.net.transport;

import android.telephony.TelephonyManager;

import com.bytedance.mobsec.matrix.awoa;

final class SimStateProvider extends EventDispatcher.Handler {
    @Override
    public final Object handleDefault(int op, long timestamp, String key, Object data) {
        TelephonyManager tm = (TelephonyManager) AppContextHolder.getInstance().getAppContext().getApplicationContext().getSystemService((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
        // 5 == TelephonyManager.SIM_STATE_READY
        if (tm == null || tm.getSimState() != 5) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }
}
