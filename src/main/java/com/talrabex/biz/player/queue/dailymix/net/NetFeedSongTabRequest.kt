package com.talrabex.biz.player.queue.dailymix.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaPlayed

/**
 * Every field is non-null and required: pass an empty playedMedia list, and pass feedPreference
 * and feedExtra even when empty.
 */
class NetFeedSongTabRequest(
    @c_2("played_media")
    val playedMedia: List<NetMediaPlayed>,
    @c_2("is_first_request")
    val isFirstRequest: Boolean,
    @c_2("with_client_cache")
    val withClientCache: Boolean,
    @c_2("is_did_first_request")
    val isDidFirstRequest: Boolean,
    @c_2("feed_preference")
    val feedPreference: NetFeedPreference,
    @c_2("count")
    val count: Int,
    @c_2("feed_extra")
    val feedExtra: NetFeedSongTabExtra
) : BaseNetRequest()
