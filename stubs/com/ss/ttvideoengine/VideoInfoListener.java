// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

/** Told the model of a source; the answer is ignored by this stand-in. */
public interface VideoInfoListener {
    boolean onFetchedVideoInfo(VideoModel model);
}
