// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.utils;

import org.json.JSONObject;

public class DataLoaderCDNLog {
    public final JSONObject log;

    public DataLoaderCDNLog(JSONObject log) {
        this.log = log;
    }

    @Override
    public String toString() {
        return String.valueOf(log);
    }
}
