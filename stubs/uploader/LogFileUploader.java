// Stand-in for the log SDK's file uploader: POSTs each log file to <luna.api.host>/api/log/upload
// with aid, did, process and common params in the query, and tells the callback the result.
package uploader;

import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

public final class LogFileUploader {

    public interface UploadCallback {
        void onResult(boolean success, int code, Exception e, JSONObject extraInfo);
    }

    private LogFileUploader() {
    }

    public static boolean upload(String aid, String did, String processName, List<String> files,
                                 JSONObject params, UploadCallback callback) {
        String host = System.getProperty("luna.api.host");
        if (host == null || host.isEmpty()) {
            if (callback != null) {
                callback.onResult(false, 1, null, new JSONObject());
            }
            return false;
        }
        boolean allOk = true;
        for (String path : files) {
            JSONObject extra = new JSONObject();
            try {
                StringBuilder url = new StringBuilder(host.replaceAll("/+$", "")).append("/api/log/upload?aid=")
                        .append(URLEncoder.encode(aid, "UTF-8")).append("&did=").append(URLEncoder.encode(did, "UTF-8"))
                        .append("&process=").append(URLEncoder.encode(processName, "UTF-8"))
                        .append("&file=").append(URLEncoder.encode(new File(path).getName(), "UTF-8"));
                if (params != null) {
                    for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                        String k = it.next();
                        url.append('&').append(URLEncoder.encode(k, "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(params.opt(k)), "UTF-8"));
                    }
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(Files.readAllBytes(new File(path).toPath()));
                }
                int code = conn.getResponseCode();
                conn.disconnect();
                extra.put("path", path);
                extra.put("http_code", code);
                boolean ok = code >= 200 && code < 300;
                allOk &= ok;
                if (callback != null) {
                    callback.onResult(ok, ok ? 0 : code, null, extra);
                }
            } catch (Exception e) {
                allOk = false;
                if (callback != null) {
                    callback.onResult(false, 2, e, extra);
                }
            }
        }
        return allOk;
    }
}
