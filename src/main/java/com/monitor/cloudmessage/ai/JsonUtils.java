/*
 * Turns a string map into a JSON object string; a null map gives "{}", and a JSONException from
 * put is printed while the entries already added are kept.
 */
package com.monitor.cloudmessage.ai;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    public static String mapToJson(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (map != null) {
                for (String key : map.keySet()) {
                    jsonObject.put(key, map.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
