/*
 * Risk-check result for a queue item; Gson maps the JSON keys status, risk_result and
 * shark_expired_at, and each field defaults to null.
 */
package com.talrabex.music.common.idl.player.queueitem

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.risk.NetMediaStatus
import com.talrabex.music.common.idl.entity.risk.NetSharkStatus

data class RiskInfo(
    @SerializedName("status")
    var status: NetMediaStatus? = null,
    @SerializedName("risk_result")
    var riskResult: NetSharkStatus? = null,
    @SerializedName("shark_expired_at")
    var sharkExpiredAt: Long? = null
)
