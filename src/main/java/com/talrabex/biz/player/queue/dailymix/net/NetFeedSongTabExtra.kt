/*
 * Extra context carried by a song-tab request: sent-back items, session info, and recent play info
 * keyed by string.
 */
package com.talrabex.biz.player.queue.dailymix.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.feed.extra.NetMediaPlayInfo
import com.talrabex.music.common.idl.entity.feed.extra.NetRecoSessionInfo
import com.talrabex.music.common.idl.entity.feed.extra.NetSendBackItem

/**
 * No parameter has a default, so all three must be passed when building it, though each one
 * accepts null.
 */
data class NetFeedSongTabExtra(
    @SerializedName("real_groups")
    val realGroups: List<NetSendBackItem>?,
    @SerializedName("reco_session_info")
    val recoSessionInfo: NetRecoSessionInfo?,
    @SerializedName("recent_play_info")
    val recentPlayInfo: Map<String, NetMediaPlayInfo>?
)
