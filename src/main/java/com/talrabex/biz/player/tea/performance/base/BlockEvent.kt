/*
 * Carries one playback stall as a performance event. Only the block duration, seeking flag and
 * finish reason must be passed; every timing field defaults to 0 when omitted.
 */
package com.talrabex.biz.player.tea.performance.base

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent
import com.talrabex.player.api.tea.BlockFinishReason

/**
 * Of the timing fields, only durationGap and foregroundDur are var, so they are the only ones a
 * caller can adjust after construction.
 */
open class BlockEvent(
    eventName: String,
    @SerializedName("block_duration") val blockDuration: Int,
    @SerializedName("is_seeking") val isSeeking: Int,
    @SerializedName("block_finish_reason") val blockFinishReason: BlockFinishReason,
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("duration_v2") val durationV2: Long = 0,
    @SerializedName("duration_gap") var durationGap: Long = 0,
    @SerializedName("duration_pct") val durationPct: Float = 0f,
    @SerializedName("background_dur") val backgroundDur: Long = 0,
    @SerializedName("foreground_dur") var foregroundDur: Long = 0
) : BasePlayingPerformanceEvent(eventName)
