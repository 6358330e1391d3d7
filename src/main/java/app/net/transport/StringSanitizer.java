package app.net.transport;

import com.bytedance.mobsec.matrix.awoa;

public final class StringSanitizer {
    static {
        String str = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
    }

    public static String sanitize(String raw) {
        if (raw == null || raw.length() <= 0) {
            return "";
        }
        return raw.trim().replace('\'', ' ').replace('\"', ' ').replace('\r', ' ').replace('\n', ' ');
    }
}
