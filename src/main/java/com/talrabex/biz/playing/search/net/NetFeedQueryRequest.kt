package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetFeedQueryRequest(
  @JsonName("query")
  val query: String,
  @JsonName("feed_request")
  val feedRequest: String,
  @JsonName("count")
  val count: Long
) : BaseNetRequest()
