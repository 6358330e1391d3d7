/*
 * Payload of a song-tab response: the feed items and whether more remain.
 */
package com.talrabex.biz.player.queue.dailymix.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.feed.NetFeedItem

/**
 * Private setters mean only deserialization fills items and hasMore, and either stays null when
 * the JSON omits it.
 */
class NetFeedSongTabRespData {
    @SerializedName("items")
    var items: MutableList<NetFeedItem>? = null
        private set

    @SerializedName("has_more")
    var hasMore: Boolean? = null
        private set
}
