// Stand-in for the analytics SDK: gives the app a stable device id / install id (created once and
// persisted in the app's SharedPreferences), tells observers when they are loaded, and records the
// events it is handed (name, params, header, user) in memory where tests can read them.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import applog.AppLogDataObserver;
import applog.AppLogInitConfig;

public final class AppLog {

    /** Gives extra params to add to each event. */
    public interface IExtraParamsProvider {
        HashMap<String, String> getExtraParams();
    }

    /** One event as the SDK would send it. */
    public static final class RecordedEvent {
        public final String category;
        public final String name;
        public final JSONObject params;
        public final JSONObject header;
        public final String userUniqueId;

        RecordedEvent(String category, String name, JSONObject params, JSONObject header, String userUniqueId) {
            this.category = category;
            this.name = name;
            this.params = params;
            this.header = header;
            this.userUniqueId = userUniqueId;
        }
    }

    private static final List<AppLogDataObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    private static final List<RecordedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Object> HEADER_INFO = new HashMap<>();

    private static volatile Context context;
    private static volatile AppLogInitConfig config;
    private static volatile IExtraParamsProvider paramsProvider;
    private static volatile JSONObject header = new JSONObject();
    private static volatile JSONObject userInfo = new JSONObject();
    private static volatile String userUniqueId;
    private static volatile String did = "";
    private static volatile String iid = "";
    private static volatile boolean logEnabled;
    private static volatile boolean debugMode;
    private static volatile boolean started;

    private AppLog() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx, AppLogInitConfig initConfig) {
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
        config = initConfig;
    }

    public static void addDataObserver(AppLogDataObserver observer) {
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void removeDataObserver(AppLogDataObserver observer) {
        OBSERVERS.remove(observer);
    }

    public static void setHeaderInfo(Map<String, ?> info) {
        synchronized (HEADER_INFO) {
            HEADER_INFO.clear();
            if (info != null) {
                HEADER_INFO.putAll(info);
            }
        }
    }

    public static void setParamsProvider(IExtraParamsProvider provider) {
        paramsProvider = provider;
    }

    public static void setHeader(JSONObject custom) {
        header = custom == null ? new JSONObject() : custom;
    }

    /**
     * Loads the ids saved by an earlier run or creates and saves new ones, then tells observers.
     */
    public static void start() {
        synchronized (AppLog.class) {
            if (!started) {
                String aid = config == null ? "" : config.getAid();
                SharedPreferences sp = context == null ? null
                        : context.getSharedPreferences("applog_ids_" + aid, Context.MODE_PRIVATE);
                String savedDid = sp == null ? null : sp.getString("did", null);
                String savedIid = sp == null ? null : sp.getString("iid", null);
                did = savedDid != null ? savedDid : newId();
                iid = savedIid != null ? savedIid : newId();
                if (sp != null && (savedDid == null || savedIid == null)) {
                    sp.edit().putString("did", did).putString("iid", iid).apply();
                }
                started = true;
            }
        }
        for (AppLogDataObserver observer : OBSERVERS) {
            observer.onIdLoaded(did, iid, "");
        }
    }

    private static String newId() {
        long v = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        return String.valueOf(1_000_000_000_000L + v % 9_000_000_000_000L);
    }

    public static String getDid() {
        return did;
    }

    public static String getIid() {
        return iid;
    }

    public static void setUserUniqueId(String id) {
        userUniqueId = id;
    }

    public static String getUserUniqueId() {
        return userUniqueId;
    }

    public static void setUserInfo(JSONObject info) {
        userInfo = info == null ? new JSONObject() : info;
    }

    public static JSONObject getUserInfo() {
        return userInfo;
    }

    public static void onEventV3(String event, JSONObject params) {
        record("event_v3", event, params);
    }

    public static void onMiscEvent(String logType, JSONObject params) {
        record("log_data", logType, params);
    }

    private static void record(String category, String name, JSONObject params) {
        JSONObject p = new JSONObject();
        try {
            if (params != null) {
                for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                    String k = it.next();
                    p.put(k, params.get(k));
                }
            }
            IExtraParamsProvider provider = paramsProvider;
            HashMap<String, String> extra = provider == null ? null : provider.getExtraParams();
            if (extra != null) {
                for (Map.Entry<String, String> e : extra.entrySet()) {
                    if (!p.has(e.getKey())) {
                        p.put(e.getKey(), e.getValue());
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        EVENTS.add(new RecordedEvent(category, name, p, buildHeader(), userUniqueId));
        if (logEnabled) {
            android.util.Log.i("AppLog", category + " " + name + " " + p);
        }
    }

    private static JSONObject buildHeader() {
        JSONObject h = new JSONObject();
        try {
            JSONObject custom = header;
            for (Iterator<String> it = custom.keys(); it.hasNext(); ) {
                String k = it.next();
                h.put(k, custom.get(k));
            }
            synchronized (HEADER_INFO) {
                for (Map.Entry<String, Object> e : HEADER_INFO.entrySet()) {
                    h.put(e.getKey(), e.getValue());
                }
            }
            AppLogInitConfig c = config;
            if (c != null) {
                h.put("aid", c.getAid());
                h.put("channel", c.getChannel());
            }
            h.put("device_id", did);
            h.put("install_id", iid);
        } catch (JSONException ignored) {
        }
        return h;
    }

    /** Events recorded so far, oldest first. */
    public static List<RecordedEvent> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearRecordedEvents() {
        EVENTS.clear();
    }
}
