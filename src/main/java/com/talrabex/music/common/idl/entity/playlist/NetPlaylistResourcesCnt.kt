package com.talrabex.music.common.idl.entity.playlist

/**
 * Counts are Int?, so an absent key reads as null, not 0. Treat the two differently.
 */
class NetPlaylistResourcesCnt {
    @json.JsonName("media_count")
    var mediaCount: Int? = null
        private set
    @json.JsonName("mv_cnt")
    var mvCnt: Int? = null
        private set
    @json.JsonName("track_cnt")
    var trackCnt: Int? = null
        private set
    @json.JsonName("douyin_like_video_cnt")
    var douyinLikeVideoCnt: Int? = null
        private set
    @json.JsonName("ugc_video_cnt")
    var ugcVideoCnt: Int? = null
        private set
}
