// Stand-in for the log SDK's per-aid settings: the init config of the aid and the common
// parameters sent with its uploads.
package com.monitor.cloudmessage.settings;

import com.monitor.cloudmessage.config.SDKCloudInitConfig;
import com.monitor.cloudmessage.config.SDKIDynamicParams;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudSettings {

    private static final Map<String, CloudSettings> INSTANCES = new ConcurrentHashMap<>();

    public SDKCloudInitConfig config;

    public static CloudSettings getInstance(String aid) {
        return INSTANCES.computeIfAbsent(aid, k -> new CloudSettings());
    }

    public Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        SDKCloudInitConfig c = config;
        if (c == null) {
            return params;
        }
        params.put("aid", c.getAid());
        params.put("channel", c.getChannel());
        params.put("update_version_code", c.getUpdateVersionCode());
        SDKIDynamicParams dynamic = c.getDynamicParams();
        if (dynamic != null) {
            params.put("device_id", dynamic.getDid());
            params.put("user_id", dynamic.getUserId());
        }
        return params;
    }
}
