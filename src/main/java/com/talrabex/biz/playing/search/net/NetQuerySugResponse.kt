package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * data stays null when the payload has no data key.
 */
class NetQuerySugResponse : BaseNetResponse() {
  @JsonName("data")
  var data: QuerySugResponseData? = null
    private set
}
