/*
 * Shared Gson payload for playback stall events; subclasses supply the event name and forward
 * their constructor arguments here in parameter order.
 */
package com.talrabex.player.api.tea.queueitem.performance.block

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.tea.BlockFinishReason
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * Abstract, so only subclasses such as AudioBlockEventContext are created; the three leading
 * values are required, the five trailing measurements default to zero when omitted, and
 * foregroundDur is the only field that can change after construction.
 */
abstract class BaseBlockEventContext(
    // 卡顿时长
    @SerializedName("block_duration") val blockDuration: Int,
    // 是否为seek过程中的卡顿
    @SerializedName("is_seeking") val isSeeking: Int,
    // 卡顿结束原因
    @SerializedName("block_finish_reason") val blockFinishReason: BlockFinishReason,
    // 卡顿时长 v1
    @SerializedName("duration") val duration: Long = 0L,
    // 卡顿时长 v2
    @SerializedName("duration_v2") val durationV2: Long = 0L,
    // 卡顿时长 百分比
    @SerializedName("duration_pct") val durationPct: Float = 0.0f,
    // 后台时长
    @SerializedName("background_dur") val backgroundDur: Long = 0L,
    // 前台时长
    @SerializedName("foreground_dur") var foregroundDur: Long = 0L
) : AVPerformanceEventContext()
