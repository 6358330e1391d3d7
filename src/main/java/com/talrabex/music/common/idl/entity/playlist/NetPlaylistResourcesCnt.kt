/*
 * Counts of the items a playlist holds, split by kind, as Gson reads them. A missing key leaves
 * its count null rather than zero, so callers must handle null separately from an empty playlist.
 */
package com.talrabex.music.common.idl.entity.playlist

class NetPlaylistResourcesCnt {
    @com.google.gson.annotations.SerializedName("media_count")
    var mediaCount: Int? = null
        private set
    @com.google.gson.annotations.SerializedName("mv_cnt")
    var mvCnt: Int? = null
        private set
    @com.google.gson.annotations.SerializedName("track_cnt")
    var trackCnt: Int? = null
        private set
    @com.google.gson.annotations.SerializedName("douyin_like_video_cnt")
    var douyinLikeVideoCnt: Int? = null
        private set
    @com.google.gson.annotations.SerializedName("ugc_video_cnt")
    var ugcVideoCnt: Int? = null
        private set
}
