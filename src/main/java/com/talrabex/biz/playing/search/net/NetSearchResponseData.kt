/*
 * Search payload: the result groups in the order the JSON lists them, plus extra metadata, both
 * null when absent.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchResponseData {
  @SerializedName("extra")
  var extra: NetSearchExtra? = null
    private set

  @SerializedName("result_groups")
  var resultGroups: List<NetSearchResultGroup>? = null
    private set

}
