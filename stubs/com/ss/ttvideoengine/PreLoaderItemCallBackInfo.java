// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

import java.util.List;

/** key: 1 url chosen (usingUrlInfos), 2 done, 3 failed (preloadError), 5 cancelled. */
public class PreLoaderItemCallBackInfo {
    public static final int KEY_USING_URL = 1;
    public static final int KEY_DONE = 2;
    public static final int KEY_FAILED = 3;
    public static final int KEY_CANCELLED = 5;

    private final int mKey;
    public Error preloadError;
    public List<VideoInfo> usingUrlInfos;

    public PreLoaderItemCallBackInfo(int key) {
        mKey = key;
    }

    public int getKey() {
        return mKey;
    }
}
