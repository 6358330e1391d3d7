/*
 * Bundles a nullable risk status with an optional expiry time and log id.
 */
package com.talrabex.music.common.idl.player.queueitem.shark

import com.talrabex.music.common.idl.entity.risk.NetSharkStatus

data class SharkResult(
    val riskResult: NetSharkStatus?,
    val sharkExpiredAt: Long?,
    val sharkLogId: String?,
)
