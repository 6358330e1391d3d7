package com.talrabex.biz.player.queue.dailymix.net

import aa.c_2
import com.talrabex.music.common.idl.entity.feed.extra.NetMediaPlayInfo
import com.talrabex.music.common.idl.entity.feed.extra.NetRecoSessionInfo
import com.talrabex.music.common.idl.entity.feed.extra.NetSendBackItem

/**
 * No field has a default, so each must be passed, with null where absent.
 */
data class NetFeedSongTabExtra(
    @c_2("real_groups")
    val realGroups: List<NetSendBackItem>?,
    @c_2("reco_session_info")
    val recoSessionInfo: NetRecoSessionInfo?,
    @c_2("recent_play_info")
    val recentPlayInfo: Map<String, NetMediaPlayInfo>?
)
