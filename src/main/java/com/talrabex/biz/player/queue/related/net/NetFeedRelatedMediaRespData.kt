package com.talrabex.biz.player.queue.related.net

import json.JsonName

import com.talrabex.music.common.idl.entity.feed.NetFeedItem

/**
 * Response payload; both fields may be null if absent.
 */
class NetFeedRelatedMediaRespData {

    /**
     * 是否有更多
     * */
    @JsonName("has_more")
    var hasMore: Boolean? = null
        private set

    /**
     * Only deserialization fills these, since setters are private.
     */
    @JsonName("items")
    var items: List<NetFeedItem>? = null
        private set

}
