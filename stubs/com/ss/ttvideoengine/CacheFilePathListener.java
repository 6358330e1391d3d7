// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;

/** Chooses the cache folder for a file of a video. */
public interface CacheFilePathListener {
    String cacheFilePath(String videoId, VideoInfo info);
}
