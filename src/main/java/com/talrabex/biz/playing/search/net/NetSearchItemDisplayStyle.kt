package com.talrabex.biz.playing.search.net

import json.JsonName

/**
 * displayType is an unconstrained string, unlike the enum types here.
 */
class NetSearchItemDisplayStyle {
  @JsonName("display_type")
  var displayType: String? = null
    private set
}
