package com.talrabex.biz.player.queue.dailymix.net

import aa.c_2
import com.talrabex.music.common.idl.entity.feed.NetFeedItem

/**
 * Both fields default to null, so callers must handle missing items and hasMore.
 */
class NetFeedSongTabRespData {
    @c_2("items")
    var items: MutableList<NetFeedItem>? = null
        private set

    @c_2("has_more")
    var hasMore: Boolean? = null
        private set
}
