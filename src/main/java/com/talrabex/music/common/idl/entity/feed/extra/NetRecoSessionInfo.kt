/*
 * Maps one JSON object of per-session statistics onto read-only properties through Gson
 * SerializedName keys: mostly Int counters and Long durations, plus one Float share. Only
 * recoSessionId and blockCnt are nullable types, so only those two can hold null after parsing.
 */
package com.talrabex.music.common.idl.entity.feed.extra

import com.google.gson.annotations.SerializedName

/**
 * There is no no-argument constructor, so Gson allocates the object without running this
 * constructor, and a missing numeric key leaves its field at zero instead of failing.
 */
data class NetRecoSessionInfo(
    @field:SerializedName("reco_session_id") val recoSessionId: String?,
    @field:SerializedName("reco_session_index") val recoSessionIndex: Int,
    @field:SerializedName("request_index") val requestIndex: Int,
    @field:SerializedName("foreground_pct") val foregroundPct: Float,
    @field:SerializedName("switch_to_background_dur") val switchToBackgroundDur: Long,
    @field:SerializedName("last_active_time_gap") val lastActiveTimeGap: Long,
    @field:SerializedName("play_cnt") val playCnt: Int,
    @field:SerializedName("finish_cnt") val finishCnt: Int,
    @field:SerializedName("share_cnt") val shareCnt: Int,
    @field:SerializedName("play_time") val playTime: Long,
    @field:SerializedName("fore_play_time") val forePlayTime: Long,
    @field:SerializedName("back_play_time") val backPlayTime: Long,
    @field:SerializedName("comment_cnt") val commentCnt: Int,
    @field:SerializedName("dislike_cnt") val dislikeCnt: Int,
    @field:SerializedName("click_comment_cnt") val clickCommentCnt: Int,
    @field:SerializedName("click_artist_name_cnt") val clickArtistNameCnt: Int,
    @field:SerializedName("follow_cnt") val followCnt: Int,
    @field:SerializedName("fav_cnt") val favCnt: Int,
    @field:SerializedName("skip_cnt") val skipCnt: Int,
    @field:SerializedName("block_cnt") val blockCnt: Int?,
)
