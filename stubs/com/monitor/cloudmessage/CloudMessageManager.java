// Stand-in for the cloud-message part of the log SDK: runs the SDK's tasks for one aid on its own
// thread and fetches the device's pending cloud commands from the config's request URLs.
package com.monitor.cloudmessage;

import com.monitor.cloudmessage.config.SDKCloudInitConfig;
import com.monitor.cloudmessage.settings.CloudSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CloudMessageManager {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final SDKCloudInitConfig config;
    private final List<JSONObject> fetchedCommands = new CopyOnWriteArrayList<>();

    public CloudMessageManager(SDKCloudInitConfig config) {
        this.config = config;
        CloudSettings.getInstance(config.getAid()).config = config;
    }

    public void submitTask(Runnable task) {
        executor.execute(task);
    }

    /**
     * Commands the server has handed to this device so far.
     */
    public List<JSONObject> getFetchedCommands() {
        return fetchedCommands;
    }

    /**
     * Asks the URLs in turn; the first that answers gives the commands.
     */
    void fetch() {
        List<String> urls = config.getCloudRequestUrls();
        if (urls == null) {
            return;
        }
        String did = config.getDynamicParams() == null ? null : config.getDynamicParams().getDid();
        for (String u : urls) {
            try {
                String query = "aid=" + URLEncoder.encode(config.getAid(), "UTF-8")
                        + "&device_id=" + URLEncoder.encode(did == null ? "" : did, "UTF-8");
                HttpURLConnection conn = (HttpURLConnection) new URL(u + (u.contains("?") ? "&" : "?") + query).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                if (conn.getResponseCode() != 200) {
                    conn.disconnect();
                    continue;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                conn.disconnect();
                JSONObject data = new JSONObject(out.toString("UTF-8")).optJSONObject("data");
                JSONArray commands = data == null ? null : data.optJSONArray("commands");
                if (commands != null) {
                    for (int i = 0; i < commands.length(); i++) {
                        JSONObject c = commands.optJSONObject(i);
                        if (c != null) {
                            fetchedCommands.add(c);
                        }
                    }
                }
                return;
            } catch (Exception ignored) {
                // next URL
            }
        }
    }

    public static class FetchTask implements Runnable {
        private final CloudMessageManager manager;

        public FetchTask(CloudMessageManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            manager.fetch();
        }
    }
}
