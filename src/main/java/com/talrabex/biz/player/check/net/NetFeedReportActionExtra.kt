/*
 * Gson model pairing a recommendation session with a string-keyed map of recent play info; either
 * field may be absent in JSON and then stays null.
 */
package com.talrabex.biz.player.check.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.feed.extra.NetMediaPlayInfo
import com.talrabex.music.common.idl.entity.feed.extra.NetRecoSessionInfo

data class NetFeedReportActionExtra(
    @SerializedName("reco_session_info")
    val recoSessionInfo: NetRecoSessionInfo?,
    @SerializedName("recent_play_info")
    val recentPlayInfo: Map<String, NetMediaPlayInfo>?,
)
