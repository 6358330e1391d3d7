// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;

/** One engine notice: "usingUrlInfos" (urlInfos), "mdlhitcachesize" (task key, hit size), "mdlcacheend". */
public class VideoEngineInfos {
    private final String mKey;
    private final List<VideoInfo> mUrlInfos;
    private final String mUsingMDLPlayTaskKey;
    private final long mUsingMDLHitCacheSize;

    public VideoEngineInfos(String key, List<VideoInfo> urlInfos, String usingMDLPlayTaskKey, long usingMDLHitCacheSize) {
        mKey = key;
        mUrlInfos = urlInfos;
        mUsingMDLPlayTaskKey = usingMDLPlayTaskKey;
        mUsingMDLHitCacheSize = usingMDLHitCacheSize;
    }

    public String getKey() {
        return mKey;
    }

    public List<VideoInfo> getUrlInfos() {
        return mUrlInfos;
    }

    public String getUsingMDLPlayTaskKey() {
        return mUsingMDLPlayTaskKey;
    }

    public long getUsingMDLHitCacheSize() {
        return mUsingMDLHitCacheSize;
    }

    @Override
    public String toString() {
        return "VideoEngineInfos{key=" + mKey + ", taskKey=" + mUsingMDLPlayTaskKey + ", hit=" + mUsingMDLHitCacheSize + "}";
    }
}
