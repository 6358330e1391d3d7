// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

/**
 * One playable file of a video. JSON layout (an element of the video ref's "video_list"):
 * {"main_url", "quality", "definition", "file_hash", "codec_type", "bitrate", "size" (bytes),
 *  "media_type" (VideoRef.TYPE_*), "loudness", "peak", "first_moof_range", "encoded_user_tag"}.
 */
public class VideoInfo {
    public String mMainUrl;
    public String mQuality;
    public String mDefinition;
    public String mFileHash;
    public String mCodecType;
    public int mBitrate;
    public long mSize;
    public int mediatype = VideoRef.TYPE_AUDIO;
    public float mLoudness;
    public float mPeak;
    public String mFirstMoofRange;
    public String mEncodedUserTag;
    public Resolution resolution = Resolution.Undefine;

    public void extractFields(JSONObject json) {
        mMainUrl = json.optString("main_url", null);
        mQuality = json.optString("quality", null);
        mDefinition = json.optString("definition", null);
        mFileHash = json.optString("file_hash", null);
        mCodecType = json.optString("codec_type", null);
        mBitrate = json.optInt("bitrate", 0);
        mSize = json.optLong("size", 0);
        mediatype = json.optInt("media_type", VideoRef.TYPE_AUDIO);
        mLoudness = (float) json.optDouble("loudness", 0);
        mPeak = (float) json.optDouble("peak", 0);
        mFirstMoofRange = json.optString("first_moof_range", null);
        mEncodedUserTag = json.optString("encoded_user_tag", null);
    }

    /** 7 definition, 15 file key, 18 quality, 47 first moof range, 54 encoded user tag. */
    public String getValueStr(int key) {
        switch (key) {
            case 7:
                return mDefinition;
            case 15:
                return mFileHash;
            case 18:
                return mQuality;
            case 47:
                return mFirstMoofRange;
            case 54:
                return mEncodedUserTag;
            default:
                return null;
        }
    }

    /** 3 bitrate, 7 media type. */
    public int getValueInt(int key) {
        switch (key) {
            case 3:
                return mBitrate;
            case 7:
                return mediatype;
            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        return "VideoInfo{quality=" + mQuality + ", definition=" + mDefinition + ", fileHash=" + mFileHash
                + ", resolution=" + resolution + "}";
    }
}
