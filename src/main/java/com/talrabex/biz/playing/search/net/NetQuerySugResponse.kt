/*
 * Response wrapper carrying suggestion data under the data key, filled only by Gson because the
 * setter is private.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetQuerySugResponse : BaseNetResponse() {
  @SerializedName("data")
  var data: QuerySugResponseData? = null
    private set
}
