/*
 * Maps a NetRiskInfo to RiskInfo field by field, returning null for a null receiver.
 */
@file:JvmName("RiskInfoKt")

package com.talrabex.music.common.idl.player.queueitem

import com.talrabex.music.common.idl.entity.risk.NetRiskInfo

fun NetRiskInfo?.toRiskInfo(): RiskInfo? {
    if (this == null) return null
    return RiskInfo(status = status, riskResult = riskResult, sharkExpiredAt = sharkExpiredAt)
}
