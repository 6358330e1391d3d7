/*
 * Holds one recommendation session's stored state for Gson: its id and indexes, stop, creation and
 * last-active times, play and background durations, and per-interaction counters. The
 * SerializedName keys fix the JSON names, so renaming a Kotlin property leaves the stored format
 * unchanged. Every property is nullable, so a key missing from the JSON reads back as null.
 */
package com.talrabex.biz.player.recosession.config.local

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all twenty-one properties.
 */
data class RecoSessionData(
    @SerializedName("cache_music_stop_time")
    val cacheMusicStopTime: Long?,
    @SerializedName("music_stop_time")
    val musicStopTime: Long?,
    @SerializedName("session_create_time")
    val sessionCreateTime: Long?,
    @SerializedName("reco_session_id")
    val recoSessionId: String?,
    @SerializedName("reco_session_index")
    val recoSessionIndex: Int?,
    @SerializedName("request_index")
    val requestIndex: Int?,
    @SerializedName("foreground_dur")
    val foregroundDur: Long?,
    @SerializedName("total_play_dur")
    val totalPlayDur: Long?,
    @SerializedName("switch_to_background_dur")
    val switchToBackgroundDur: Long?,
    @SerializedName("last_active_time")
    val lastActiveTime: Long?,
    @SerializedName("play_count")
    val playCount: Int?,
    @SerializedName("finish_count")
    val finishCount: Int?,
    @SerializedName("share_count")
    val shareCount: Int?,
    @SerializedName("comment_count")
    val commentCount: Int?,
    @SerializedName("dislike_count")
    val dislikeCount: Int?,
    @SerializedName("click_comment_count")
    val clickCommentCount: Int?,
    @SerializedName("click_artist_name_count")
    val clickArtistNameCount: Int?,
    @SerializedName("follow_count")
    val followCount: Int?,
    @SerializedName("fav_count")
    val favCount: Int?,
    @SerializedName("skip_count")
    val skipCount: Int?,
    @SerializedName("block_cnt")
    val blockCnt: Int?
)
