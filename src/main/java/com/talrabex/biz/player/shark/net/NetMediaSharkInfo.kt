/*
 * Shark result for one media item. Id, risk result and type have private setters, while
 * sharkExpiredAt keeps a public setter that callers can change after parsing.
 */
package com.talrabex.biz.player.shark.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.risk.NetSharkStatus

class NetMediaSharkInfo {
  @SerializedName("id") var id: String? = null
      private set

  @SerializedName("risk_result") var riskResult: NetSharkStatus? = null
      private set

  @SerializedName("type") var type: NetItemName? = null
      private set

  @SerializedName("shark_expired_at")
  var sharkExpiredAt: Long? = null
}
