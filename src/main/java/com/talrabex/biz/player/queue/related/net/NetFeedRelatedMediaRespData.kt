/*
 * Data payload of the related-media response: a more-results flag and the feed items, each null
 * when absent.
 */
package com.talrabex.biz.player.queue.related.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.feed.NetFeedItem

class NetFeedRelatedMediaRespData {

    /**
     * 是否有更多
     * */
    @SerializedName("has_more")
    var hasMore: Boolean? = null
        private set

    @SerializedName("items")
    var items: List<NetFeedItem>? = null
        private set

}
