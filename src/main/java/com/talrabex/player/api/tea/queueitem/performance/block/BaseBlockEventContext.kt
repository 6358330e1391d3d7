package com.talrabex.player.api.tea.queueitem.performance.block

import serialization.JsonName
import com.talrabex.player.api.tea.BlockFinishReason
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * Subclasses supply eventName. Flags such as isSeeking are Ints, not Booleans. Only foregroundDur
 * is a var, so only it can change after construction.
 */
abstract class BaseBlockEventContext(
    // 卡顿时长
    @JsonName("block_duration") val blockDuration: Int,
    // 是否为seek过程中的卡顿
    @JsonName("is_seeking") val isSeeking: Int,
    // 卡顿结束原因
    @JsonName("block_finish_reason") val blockFinishReason: BlockFinishReason,
    // 卡顿时长 v1
    @JsonName("duration") val duration: Long = 0L,
    // 卡顿时长 v2
    @JsonName("duration_v2") val durationV2: Long = 0L,
    // 卡顿时长 百分比
    @JsonName("duration_pct") val durationPct: Float = 0.0f,
    // 后台时长
    @JsonName("background_dur") val backgroundDur: Long = 0L,
    // 前台时长
    @JsonName("foreground_dur") var foregroundDur: Long = 0L
) : AVPerformanceEventContext()
