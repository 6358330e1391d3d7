package com.talrabex.biz.player.check.net

import aa.c_2
import com.talrabex.music.common.idl.entity.feed.extra.NetMediaPlayInfo
import com.talrabex.music.common.idl.entity.feed.extra.NetRecoSessionInfo

/**
 * Both fields are nullable, so either key may be missing.
 */
data class NetFeedReportActionExtra(
    @c_2("reco_session_info")
    val recoSessionInfo: NetRecoSessionInfo?,
    @c_2("recent_play_info")
    val recentPlayInfo: Map<String, NetMediaPlayInfo>?,
)
