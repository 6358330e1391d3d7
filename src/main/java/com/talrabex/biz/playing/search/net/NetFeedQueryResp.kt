/*
 * Payload holding feed items; items stays null when the key is absent.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.feed.NetFeedItem

data class NetFeedQueryResp(
  @SerializedName("items")
  val items: List<NetFeedItem>? = null
)
