package com.talrabex.biz.playing.feedmode

import annotation.JsonName
import com.talrabex.music.common.idl.entity.feed.NetFeedItem

/**
 * All fields are mutable and start as null; nothing in this class trims feedMode to maxDisplayCnt.
 */
class NetFeedModeBlock {

    @JsonName("title")
    var title: String? = null

    @JsonName("type")
    var type: NetFeedModeBlockType? = null

    @JsonName("max_display_cnt")
    var maxDisplayCnt: Int? = null

    @JsonName("feed_mode")
    var feedMode: List<NetFeedItem>? = null
}
