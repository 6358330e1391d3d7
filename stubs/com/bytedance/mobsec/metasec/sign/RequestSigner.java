// Stand-in for the request-signing security SDK: signs a request with a SHA-256 digest of
// app id, device ids, time, url and body, given back as request headers.
package com.bytedance.mobsec.metasec.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class RequestSigner {
    public static final String HEADER_SIGNATURE = "X-Luna-Signature";
    public static final String HEADER_TIMESTAMP = "X-Luna-Timestamp";

    private static volatile String appId = "";
    private static volatile String deviceId = "";
    private static volatile String installId = "";

    private RequestSigner() {
    }

    public static void init(String aid) {
        appId = aid == null ? "" : aid;
    }

    public static void setDeviceIds(String did, String iid) {
        deviceId = did == null ? "" : did;
        installId = iid == null ? "" : iid;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static Map<String, String> sign(String url, byte[] body) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update((appId + "|" + deviceId + "|" + installId + "|" + ts + "|" + url + "|").getBytes(StandardCharsets.UTF_8));
            if (body != null) {
                md.update(body);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            Map<String, String> headers = new HashMap<>();
            headers.put(HEADER_SIGNATURE, sb.toString());
            headers.put(HEADER_TIMESTAMP, ts);
            return headers;
        } catch (Exception e) {
            return null;
        }
    }
}
