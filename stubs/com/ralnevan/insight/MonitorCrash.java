// Stand-in for the crash-report SDK: configured per aid, started once, it records the custom
// errors reported to it (message, type, stack, data, ids and tags of that moment) in memory where
// tests can read them, and catches uncaught exceptions of the process into the same record before
// passing them on.
package com.ralnevan.insight;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MonitorCrash {

    public static final class Report {
        public final String message;
        public final String type;
        public final Throwable throwable;
        public final Map<String, String> data;
        public final String did;
        public final String userId;

        Report(String message, String type, Throwable throwable, Map<String, String> data, String did, String userId) {
            this.message = message;
            this.type = type;
            this.throwable = throwable;
            this.data = data;
            this.did = did;
            this.userId = userId;
        }
    }

    public static final class Config {
        public interface IDynamicParams {
            String getDid();

            String getUserId();
        }

        public interface ICustomData {
            Map<String, String> getUserData();
        }

        public final String aid;
        private String token = "";
        private String versionName = "";
        private int versionCode;
        private String channel = "";
        private IDynamicParams dynamicParams;
        private ICustomData customData;
        private Map<String, String> pageViewTags = new HashMap<>();

        private Config(String aid) {
            this.aid = aid;
        }

        public static Config sdk(String aid) {
            return new Config(aid);
        }

        public Config token(String token) {
            this.token = token;
            return this;
        }

        public Config versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Config versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Config channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Config dynamicParams(IDynamicParams params) {
            this.dynamicParams = params;
            return this;
        }

        public Config customData(ICustomData data) {
            this.customData = data;
            return this;
        }

        public Config pageViewTags(Map<String, String> tags) {
            this.pageViewTags = tags == null ? new HashMap<>() : tags;
            return this;
        }

        public Config build() {
            return this;
        }

        public String getToken() {
            return token;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getChannel() {
            return channel;
        }

        public Map<String, String> getPageViewTags() {
            return pageViewTags;
        }
    }

    private static final Map<String, MonitorCrash> INSTANCES = new HashMap<>();
    private static final List<Report> REPORTS = Collections.synchronizedList(new ArrayList<>());

    private final Context context;
    private final Config config;
    private volatile boolean started;

    private MonitorCrash(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    public static synchronized MonitorCrash initSDK(Context context, Config config) {
        MonitorCrash instance = INSTANCES.get(config.aid);
        if (instance == null) {
            instance = new MonitorCrash(context, config);
            INSTANCES.put(config.aid, instance);
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            record("uncaught exception in " + thread.getName(), "java_crash", throwable, null);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public boolean isStarted() {
        return started;
    }

    public void reportCustomErr(String message, String type, Throwable throwable, Map<String, String> data) {
        record(message, type, throwable, data);
    }

    public void reportCustomErr(String message, String type, Throwable throwable) {
        record(message, type, throwable, null);
    }

    private void record(String message, String type, Throwable throwable, Map<String, String> data) {
        Map<String, String> all = new HashMap<>();
        if (config.customData != null) {
            Map<String, String> custom = config.customData.getUserData();
            if (custom != null) {
                all.putAll(custom);
            }
        }
        if (data != null) {
            all.putAll(data);
        }
        Config.IDynamicParams p = config.dynamicParams;
        REPORTS.add(new Report(message, type, throwable, all, p == null ? null : p.getDid(), p == null ? null : p.getUserId()));
        Log.w("MonitorCrash", type + ": " + message, throwable);
    }

    public static List<Report> getReports() {
        synchronized (REPORTS) {
            return new ArrayList<>(REPORTS);
        }
    }
}
