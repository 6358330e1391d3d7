// Stand-in for the sign-in SDK's app-identity helper: the identity sent with QR requests is the
// SHA-256 (hex) of the calling package name.
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class AppIdentityUtil {
    public static String identityOf(String packageName) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((packageName == null ? "" : packageName).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
