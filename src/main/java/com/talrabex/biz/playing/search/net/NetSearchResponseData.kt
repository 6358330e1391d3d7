package com.talrabex.biz.playing.search.net

import json.JsonName

class NetSearchResponseData {
  @JsonName("extra")
  var extra: NetSearchExtra? = null
    private set

  /**
   * resultGroups is null, not empty, when the key is missing.
   */
  @JsonName("result_groups")
  var resultGroups: List<NetSearchResultGroup>? = null
    private set

}
