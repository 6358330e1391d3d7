package com.talrabex.biz.player.shark.net

import aa.c_2

import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.risk.NetSharkStatus

class NetMediaSharkInfo {
  @c_2("id") var id: String? = null
      private set

  @c_2("risk_result") var riskResult: NetSharkStatus? = null
      private set

  @c_2("type") var type: NetItemName? = null
      private set

  /**
   * This is the only field with a public setter, so callers may overwrite the expiry after
   * parsing.
   */
  @c_2("shark_expired_at")
  var sharkExpiredAt: Long? = null
}
