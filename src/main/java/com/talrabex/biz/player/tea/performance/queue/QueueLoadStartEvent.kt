/*
 * Reports the start of a queue load as queue_load_start. By default totalFailedCount is a snapshot
 * of QueueLoadEndEvent's shared counter, taken at construction without changing it. A start after
 * the failed load in that example therefore reports 3.
 */
package com.talrabex.biz.player.tea.performance.queue

import com.google.gson.annotations.SerializedName

class QueueLoadStartEvent(
    @SerializedName("is_first")
    val isFirst: Int,
    @SerializedName("request_method")
    val requestMethod: String,
    @SerializedName("local_unique_request_id")
    val localUniqueRequestId: String,
    @SerializedName("total_failed_count")
    val totalFailedCount: Int = QueueLoadEndEvent.sTotalFailedCount.get(),

    @SerializedName("trigger_type")
    val triggerType: String? = null,

    @SerializedName("is_daily_first")
    val isDailyFirst: Int? = null,

    @SerializedName("left_playable_count")
    val leftPlayableCount: Int? = null,
) : BaseQueuePerformanceEvent("queue_load_start")
