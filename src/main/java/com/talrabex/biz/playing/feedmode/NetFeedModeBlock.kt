/*
 * Mutable Gson-mapped feed-mode block holding a title, a block type, a display cap and its feed
 * items.
 */
package com.talrabex.biz.playing.feedmode

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.feed.NetFeedItem

class NetFeedModeBlock {

    @SerializedName("title")
    var title: String? = null

    /**
     * When decoded through NetFeedModeBlockTypeAdapter, an unrecognised type string becomes null
     * here.
     */
    @SerializedName("type")
    var type: NetFeedModeBlockType? = null

    @SerializedName("max_display_cnt")
    var maxDisplayCnt: Int? = null

    @SerializedName("feed_mode")
    var feedMode: List<NetFeedItem>? = null
}
