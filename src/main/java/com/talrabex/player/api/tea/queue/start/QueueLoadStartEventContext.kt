package com.talrabex.player.api.tea.queue.start

import json.JsonName

import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext

/**
 * Start counterpart of QueueLoadEndEventContext. Here isDailyFirst is nullable, and there are no
 * outcome or timing fields.
 */
class QueueLoadStartEventContext(
        @JsonName("is_first") val isFirst: Int,
        @JsonName("request_method") val requestMethod: String,
        @JsonName("local_unique_request_id") val localUniqueRequestId: String,
        @JsonName("trigger_type") val triggerType: String?,
        @JsonName("is_daily_first") val isDailyFirst: Int?,
        @JsonName("left_playable_count") val leftPlayableCount: Int?,
        @JsonName("mode") val mode: String
) : QueuePerformanceEventContext() {
    override fun getEventName(): String {
        return "queue_load_start"
    }
}
