// Stand-in for the sign-in SDK's event reporting: events are written to the debug log.
package com.bytedance.sdk.open.aweme.commonbase;

import android.util.Log;

import org.json.JSONObject;

public class CommonEvent {
    private final String name;
    private final JSONObject params;

    private CommonEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    public void send() {
        Log.d("OpenSdkEvent", name + " " + params);
    }

    public static class Builder {
        private final String name;
        private final JSONObject params = new JSONObject();

        public Builder(String name) {
            this.name = name;
        }

        public Builder put(String key, Object value) {
            try {
                params.put(key, value);
            } catch (Exception ignored) {
                // a key that JSON can't take is left out
            }
            return this;
        }

        public CommonEvent build() {
            return new CommonEvent(name, params);
        }
    }
}
