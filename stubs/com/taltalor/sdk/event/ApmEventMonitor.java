// Stand-in for the APM SDK's entry: init with a config, then per-aid monitors that record the
// custom events they are given (name, category, metric, extra, the ids of that moment) in memory
// where tests can read them.
package com.taltalor.sdk.event;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApmEventMonitor {

    public static final class Event {
        public final String aid;
        public final String name;
        public final Map<String, ?> category;
        public final Map<String, ?> metric;
        public final JSONObject extra;
        public final String did;
        public final String userId;

        Event(String aid, String name, Map<String, ?> category, Map<String, ?> metric, JSONObject extra, String did, String userId) {
            this.aid = aid;
            this.name = name;
            this.category = category;
            this.metric = metric;
            this.extra = extra;
            this.did = did;
            this.userId = userId;
        }
    }

    private static final Map<String, ApmEventConfig> CONFIGS = new ConcurrentHashMap<>();
    private static final Map<String, ApmEventMonitor> MONITORS = new ConcurrentHashMap<>();
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private final String aid;

    private ApmEventMonitor(String aid) {
        this.aid = aid;
    }

    public static void init(ApmEventConfig config) {
        if (config != null) {
            CONFIGS.put(config.aid, config);
        }
    }

    public static boolean isInited(String aid) {
        return CONFIGS.containsKey(aid);
    }

    public static ApmEventMonitor getInstance(String aid) {
        return MONITORS.computeIfAbsent(aid == null ? "" : aid, ApmEventMonitor::new);
    }

    public void monitorEvent(String eventName, Map<String, ?> category, Map<String, ?> metric, JSONObject extra) {
        ApmEventConfig config = CONFIGS.get(aid);
        ApmDynamicParams params = config == null ? null : config.dynamicParams;
        EVENTS.add(new Event(aid, eventName, category, metric, extra,
                params == null ? null : params.getDid(), params == null ? null : params.getUserId()));
    }

    public static List<Event> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
