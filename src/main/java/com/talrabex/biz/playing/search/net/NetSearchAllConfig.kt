package com.talrabex.biz.playing.search.net

import json.JsonName

/**
 * Keys here are PascalCase on the wire, unlike the snake_case elsewhere.
 */
class NetSearchAllConfig(
  @JsonName("SkipTopResultAdjust")
  val skipTopResultAdjust: Boolean? = null,
  @JsonName("MediaNumMap")
  val mediaNumMap: Map<String, Int>? = null
)
