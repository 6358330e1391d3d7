package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetSearchResponse : BaseNetResponse() {

  /**
   * data is null when the response has no data key.
   */
  @JsonName("data")
  var data: NetSearchResponseData? = null
    private set

}
