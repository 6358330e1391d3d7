package com.talrabex.music.common.idl.player.queueitem

import serialization.JsonName
import com.talrabex.music.common.idl.entity.risk.NetMediaStatus
import com.talrabex.music.common.idl.entity.risk.NetSharkStatus

/**
 * Every field is nullable and defaults to null, so RiskInfo() with no arguments is valid.
 */
data class RiskInfo(
    @JsonName("status")
    var status: NetMediaStatus? = null,
    @JsonName("risk_result")
    var riskResult: NetSharkStatus? = null,
    @JsonName("shark_expired_at")
    var sharkExpiredAt: Long? = null
)
