/*
 * Response wrapper whose data key holds the extra info and the result groups of a search.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetSearchResponse : BaseNetResponse() {

  @SerializedName("data")
  var data: NetSearchResponseData? = null
    private set

}
