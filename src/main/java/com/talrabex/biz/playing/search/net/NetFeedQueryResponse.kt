/*
 * Response wrapper whose data key holds the feed items; the private setter leaves filling it to
 * Gson's reflection.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetFeedQueryResponse : BaseNetResponse() {
  @SerializedName("data")
  var data: NetFeedQueryResp? = null
    private set
}
