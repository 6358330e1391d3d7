// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoModel implements IVideoModel {
    public VideoRef videoRef;

    public VideoRef getVideoRef() {
        return videoRef;
    }

    @Override
    public String getVType() {
        return videoRef == null ? null : videoRef.mVType;
    }

    public boolean isDash() {
        return "dash".equals(getVType());
    }

    @Override
    public List<VideoInfo> getVideoInfoList() {
        return videoRef == null ? new ArrayList<VideoInfo>() : videoRef.videoInfoList;
    }

    public String getVideoRefStr(int key) {
        return videoRef == null ? null : videoRef.getValueStr(key);
    }

    /** Gives each file its resolution: the map is keyed by definition (or quality). */
    public void setUpResolution(HashMap<String, Resolution> map) {
        if (map == null) {
            return;
        }
        for (VideoInfo info : getVideoInfoList()) {
            Resolution resolution = info.mDefinition == null ? null : map.get(info.mDefinition);
            if (resolution == null && info.mQuality != null) {
                resolution = map.get(info.mQuality);
            }
            if (resolution != null) {
                info.resolution = resolution;
            }
        }
    }

    /** The file of that resolution, or null. */
    public VideoInfo getVideoInfo(Resolution resolution, Map<Integer, String> params) {
        for (VideoInfo info : getVideoInfoList()) {
            if (info.resolution == resolution) {
                return info;
            }
        }
        return null;
    }

    public Resolution[] getSupportResolutions() {
        List<Resolution> result = new ArrayList<>();
        for (VideoInfo info : getVideoInfoList()) {
            if (info.resolution != null && info.resolution != Resolution.Undefine && !result.contains(info.resolution)) {
                result.add(info.resolution);
            }
        }
        return result.toArray(new Resolution[0]);
    }
}
