package com.talrabex.biz.player.recosession.config.local

import serialization.JsonName

/**
 * The JsonName strings, not the property names, are the JSON keys, so renaming a property keeps
 * the format while editing a string changes it. Every field is nullable with no default, so
 * readers must handle null for each one.
 */
data class RecoSessionData(
    @JsonName("cache_music_stop_time")
    val cacheMusicStopTime: Long?,
    @JsonName("music_stop_time")
    val musicStopTime: Long?,
    @JsonName("session_create_time")
    val sessionCreateTime: Long?,
    @JsonName("reco_session_id")
    val recoSessionId: String?,
    @JsonName("reco_session_index")
    val recoSessionIndex: Int?,
    @JsonName("request_index")
    val requestIndex: Int?,
    @JsonName("foreground_dur")
    val foregroundDur: Long?,
    @JsonName("total_play_dur")
    val totalPlayDur: Long?,
    @JsonName("switch_to_background_dur")
    val switchToBackgroundDur: Long?,
    @JsonName("last_active_time")
    val lastActiveTime: Long?,
    @JsonName("play_count")
    val playCount: Int?,
    @JsonName("finish_count")
    val finishCount: Int?,
    @JsonName("share_count")
    val shareCount: Int?,
    @JsonName("comment_count")
    val commentCount: Int?,
    @JsonName("dislike_count")
    val dislikeCount: Int?,
    @JsonName("click_comment_count")
    val clickCommentCount: Int?,
    @JsonName("click_artist_name_count")
    val clickArtistNameCount: Int?,
    @JsonName("follow_count")
    val followCount: Int?,
    @JsonName("fav_count")
    val favCount: Int?,
    @JsonName("skip_count")
    val skipCount: Int?,
    @JsonName("block_cnt")
    val blockCnt: Int?
)
