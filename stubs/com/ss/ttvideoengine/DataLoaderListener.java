// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public interface DataLoaderListener {
    String authStringForFetchVideoModel(String videoId, Resolution resolution);

    String apiStringForFetchVideoModel(Map<String, String> param, String videoId, Resolution resolution);

    void dataLoaderError(String videoId, int errorType, Error error);

    String getCheckSumInfo(String fileKey);

    HashMap<String, String> getCustomHttpHeaders(String url);

    boolean loadLibrary(String name);

    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress loadProgress);

    void onLogInfo(int what, String logType, JSONObject log);

    void onLogInfoToMonitor(int what, String logType, JSONObject log);

    /** what 2: a finished download, code = bytes, value = time in ms. */
    void onNotify(int what, long code, long value, String key);

    void onNotifyCDNLog(DataLoaderCDNLog log);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo);

    void onNotifyCDNLog(JSONObject log);
}
