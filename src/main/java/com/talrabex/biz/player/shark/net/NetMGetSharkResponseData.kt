/*
 * Payload holding the per-media shark status list, which stays null when absent.
 */
package com.talrabex.biz.player.shark.net

import com.google.gson.annotations.SerializedName

class NetMGetSharkResponseData {
  @SerializedName("media_status_list") var mediaStatusList: List<NetMediaSharkInfo>? = null
      private set
}
