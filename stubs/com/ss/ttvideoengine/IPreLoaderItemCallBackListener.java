// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}
