// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.model;

import java.util.List;

public interface IVideoModel {
    /** "dash" for separate audio/video files, otherwise "mp4". */
    String getVType();

    List<VideoInfo> getVideoInfoList();
}
