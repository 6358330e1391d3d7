/*
 * Body of a song-tab feed request, combining played media, two first-request flags, the feed
 * preference, a count and extra context.
 */
package com.talrabex.biz.player.queue.dailymix.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaPlayed

/**
 * Every field is non-null and has no default, so callers must supply all seven; isDidFirstRequest
 * is sent under the same key that FirstRequestWithDidConfig stores.
 */
class NetFeedSongTabRequest(
    @SerializedName("played_media")
    val playedMedia: List<NetMediaPlayed>,
    @SerializedName("is_first_request")
    val isFirstRequest: Boolean,
    @SerializedName("with_client_cache")
    val withClientCache: Boolean,
    @SerializedName("is_did_first_request")
    val isDidFirstRequest: Boolean,
    @SerializedName("feed_preference")
    val feedPreference: NetFeedPreference,
    @SerializedName("count")
    val count: Int,
    @SerializedName("feed_extra")
    val feedExtra: NetFeedSongTabExtra
) : BaseNetRequest()
