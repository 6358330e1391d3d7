package com.talrabex.biz.playing.search.net

import json.JsonName

/**
 * Both fields are free strings; no enum constrains queryType here.
 */
class NetSearchItemActivityMatch {
  @JsonName("activity_name")
  var activityName: String? = null
    private set

  @JsonName("query_type")
  var queryType: String? = null
    private set
}
