package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetFeedQueryResponse : BaseNetResponse() {
  @JsonName("data")
  var data: NetFeedQueryResp? = null
    /**
     * The setter is private, so callers can read data but never assign it.
     */
    private set
}
