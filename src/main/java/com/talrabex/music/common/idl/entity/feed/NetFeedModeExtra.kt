package com.talrabex.music.common.idl.entity.feed

import serialization.JsonName

import com.talrabex.music.common.idl.entity.feed.extra.NetMediaPlayInfo
import com.talrabex.music.common.idl.entity.feed.extra.NetRecoSessionInfo

/**
 * Both fields may be null; as a data class, equality compares both.
 */
data class NetFeedModeExtra(
        @JsonName("reco_session_info")
        val recoSessionInfo: NetRecoSessionInfo?,

        @JsonName("recent_play_info")
        val recentPlayInfo: Map<String, NetMediaPlayInfo>?
)
