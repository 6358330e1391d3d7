// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's description of one video. JSON layout (the "video_model" string):
 * {"status": 10 (valid), "video_id", "media_type" (TYPE_VIDEO/TYPE_AUDIO), "vtype" ("mp4"|"dash"),
 *  "video_duration" (seconds), "loudness", "peak", "fallback_api", "video_list": [VideoInfo ...]}.
 */
public class VideoRef {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    public int mStatus;
    public String mVideoId;
    public int mMediaType = TYPE_AUDIO;
    public String mVType = "mp4";
    public double mVideoDuration;
    public float mLoudness;
    public float mPeak;
    public String mFallbackApi;
    public List<VideoInfo> videoInfoList = new ArrayList<>();

    public void extractFields(JSONObject json) {
        mStatus = json.optInt("status", 0);
        mVideoId = json.optString("video_id", null);
        mMediaType = json.optInt("media_type", TYPE_AUDIO);
        mVType = json.optString("vtype", "mp4");
        mVideoDuration = json.optDouble("video_duration", 0);
        mLoudness = (float) json.optDouble("loudness", 0);
        mPeak = (float) json.optDouble("peak", 0);
        mFallbackApi = json.optString("fallback_api", null);
        videoInfoList = new ArrayList<>();
        JSONArray list = json.optJSONArray("video_list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    VideoInfo info = new VideoInfo();
                    info.extractFields(item);
                    videoInfoList.add(info);
                }
            }
        }
    }

    /** 7 media type. */
    public int getValueInt(int key) {
        return key == 7 ? mMediaType : 0;
    }

    /** 217 fallback api. */
    public String getValueStr(int key) {
        return key == 217 ? mFallbackApi : null;
    }
}
