/*
 * Settings for the all-results search, with PascalCase keys as they arrive; either value is null
 * when absent.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchAllConfig(
  @SerializedName("SkipTopResultAdjust")
  val skipTopResultAdjust: Boolean? = null,
  @SerializedName("MediaNumMap")
  val mediaNumMap: Map<String, Int>? = null
)
