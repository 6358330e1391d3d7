package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.idl.entity.feed.NetFeedItem

/**
 * A missing items key leaves the list null, not empty.
 */
data class NetFeedQueryResp(
  @JsonName("items")
  val items: List<NetFeedItem>? = null
)
