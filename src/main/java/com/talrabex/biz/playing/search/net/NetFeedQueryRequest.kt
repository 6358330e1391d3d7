/*
 * Request body for a feed query, sent under the snake_case keys below, with count written as a
 * JSON number.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetFeedQueryRequest(
  @SerializedName("query")
  val query: String,
  @SerializedName("feed_request")
  val feedRequest: String,
  @SerializedName("count")
  val count: Long
) : BaseNetRequest()
