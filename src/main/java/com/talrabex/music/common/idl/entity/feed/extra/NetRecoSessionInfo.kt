package com.talrabex.music.common.idl.entity.feed.extra

import json.JsonName

/**
 * Only recoSessionId and blockCnt may be null; every other field is non-null with no default, so
 * each must be supplied at construction. Counters are Int, time fields Long, foregroundPct Float.
 */
data class NetRecoSessionInfo(
    @field:JsonName("reco_session_id") val recoSessionId: String?,
    @field:JsonName("reco_session_index") val recoSessionIndex: Int,
    @field:JsonName("request_index") val requestIndex: Int,
    @field:JsonName("foreground_pct") val foregroundPct: Float,
    @field:JsonName("switch_to_background_dur") val switchToBackgroundDur: Long,
    @field:JsonName("last_active_time_gap") val lastActiveTimeGap: Long,
    @field:JsonName("play_cnt") val playCnt: Int,
    @field:JsonName("finish_cnt") val finishCnt: Int,
    @field:JsonName("share_cnt") val shareCnt: Int,
    @field:JsonName("play_time") val playTime: Long,
    @field:JsonName("fore_play_time") val forePlayTime: Long,
    @field:JsonName("back_play_time") val backPlayTime: Long,
    @field:JsonName("comment_cnt") val commentCnt: Int,
    @field:JsonName("dislike_cnt") val dislikeCnt: Int,
    @field:JsonName("click_comment_cnt") val clickCommentCnt: Int,
    @field:JsonName("click_artist_name_cnt") val clickArtistNameCnt: Int,
    @field:JsonName("follow_cnt") val followCnt: Int,
    @field:JsonName("fav_cnt") val favCnt: Int,
    @field:JsonName("skip_cnt") val skipCnt: Int,
    @field:JsonName("block_cnt") val blockCnt: Int?,
)
