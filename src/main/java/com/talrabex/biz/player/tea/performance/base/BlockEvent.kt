package com.talrabex.biz.player.tea.performance.base

import json.JsonName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent
import com.talrabex.player.api.tea.BlockFinishReason

/**
 * Every field after blockFinishReason defaults to zero, so omitted durations are reported as 0;
 * only durationGap and foregroundDur can change after construction.
 */
open class BlockEvent(
    eventName: String,
    @JsonName("block_duration") val blockDuration: Int,
    @JsonName("is_seeking") val isSeeking: Int,
    @JsonName("block_finish_reason") val blockFinishReason: BlockFinishReason,
    @JsonName("duration") val duration: Long = 0,
    @JsonName("duration_v2") val durationV2: Long = 0,
    @JsonName("duration_gap") var durationGap: Long = 0,
    @JsonName("duration_pct") val durationPct: Float = 0f,
    @JsonName("background_dur") val backgroundDur: Long = 0,
    @JsonName("foreground_dur") var foregroundDur: Long = 0
) : BasePlayingPerformanceEvent(eventName)
