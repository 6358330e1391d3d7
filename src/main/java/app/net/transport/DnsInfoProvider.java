package app.net.transport;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.bytedance.mobsec.matrix.awoa;

import org.json.JSONArray;

final class DnsInfoProvider extends EventDispatcher.Handler {
    @Override
    public final Object handleDefault(int op, long timestamp, String key, Object data) {
        JSONArray arr = new JSONArray();
        Context appContext = AppContextHolder.getInstance().getAppContext().getApplicationContext();
        try {
            DhcpInfo info = ((WifiManager) appContext.getSystemService((String) awoa.a(16777217, 0, 0L, "", new byte[0]))).getDhcpInfo();
            arr.put(new StringBuilder().append(info.dns1 & 255).append((String) awoa.a(16777217, 0, 0L, "", new byte[0])).append((info.dns1 >> 8) & 255).append((String) awoa.a(16777217, 0, 0L, "", new byte[0])).append((info.dns1 >> 16) & 255).append((String) awoa.a(16777217, 0, 0L, "", new byte[0])).append((info.dns1 >> 24) & 255).toString());
            arr.put(new StringBuilder().append(info.dns2 & 255).append((String) awoa.a(16777217, 0, 0L, "", new byte[0])).append((info.dns2 >> 8) & 255).append((String) awoa.a(16777217, 0, 0L, "", new byte[0])).append((info.dns2 >> 16) & 255).append((String) awoa.a(16777217, 0, 0L, "", new byte[0])).append((info.dns2 >> 24) & 255).toString());
        } catch (Throwable th) {
            String str = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
        }
        return arr.toString();
    }
}
