/*
 * Holds the data for the event sent when a queue load starts, keyed for Gson by @SerializedName.
 * It carries a subset of the end event's keys, and is_daily_first is nullable here but not in the
 * end event.
 */
package com.talrabex.player.api.tea.queue.start

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext

class QueueLoadStartEventContext(
        @SerializedName("is_first") val isFirst: Int,
        @SerializedName("request_method") val requestMethod: String,
        @SerializedName("local_unique_request_id") val localUniqueRequestId: String,
        @SerializedName("trigger_type") val triggerType: String?,
        @SerializedName("is_daily_first") val isDailyFirst: Int?,
        @SerializedName("left_playable_count") val leftPlayableCount: Int?,
        @SerializedName("mode") val mode: String
) : QueuePerformanceEventContext() {
    /**
     * Returns the fixed name "queue_load_start", which tells this event apart from the end event.
     */
    override val eventName: String get() {
        return "queue_load_start"
    }
}
