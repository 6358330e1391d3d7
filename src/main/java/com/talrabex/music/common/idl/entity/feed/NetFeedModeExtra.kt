/*
 * Immutable holder, filled by Gson, for a recommendation session info and a map of recent play
 * info keyed by string; either may be null.
 */
package com.talrabex.music.common.idl.entity.feed

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.entity.feed.extra.NetMediaPlayInfo
import com.talrabex.music.common.idl.entity.feed.extra.NetRecoSessionInfo

data class NetFeedModeExtra(
        @SerializedName("reco_session_info")
        val recoSessionInfo: NetRecoSessionInfo?,

        @SerializedName("recent_play_info")
        val recentPlayInfo: Map<String, NetMediaPlayInfo>?
)
