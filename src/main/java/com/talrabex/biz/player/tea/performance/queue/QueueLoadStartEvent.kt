package com.talrabex.biz.player.tea.performance.queue

import serialization.JsonName

/**
 * totalFailedCount defaults to the failures counted so far by QueueLoadEndEvent and does not
 * change that count.
 */
class QueueLoadStartEvent(
    @JsonName("is_first")
    val isFirst: Int,
    @JsonName("request_method")
    val requestMethod: String,
    @JsonName("local_unique_request_id")
    val localUniqueRequestId: String,
    @JsonName("total_failed_count")
    val totalFailedCount: Int = QueueLoadEndEvent.sTotalFailedCount.get(),

    @JsonName("trigger_type")
    val triggerType: String? = null,

    @JsonName("is_daily_first")
    val isDailyFirst: Int? = null,

    @JsonName("left_playable_count")
    val leftPlayableCount: Int? = null,
) : BaseQueuePerformanceEvent("queue_load_start")
