/*
 * Response of SharkApi.getShark. Its nullable data is set by deserialization, since the setter is
 * private.
 */
package com.talrabex.biz.player.shark.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetMGetSharkResponse : BaseNetResponse() {
  @SerializedName("data") var data: NetMGetSharkResponseData? = null
      private set
}
