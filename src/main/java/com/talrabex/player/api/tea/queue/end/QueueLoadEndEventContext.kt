/*
 * Holds the data for the event sent when a queue load ends: how the request was made, its result,
 * error code, duration, and item and playable counts. Each constructor property is read-only, and
 * its @SerializedName key sets the snake_case name Gson uses for it. Nullable properties may be
 * null. When the caller omits replacedPlayableCount, it defaults to -1.
 */
package com.talrabex.player.api.tea.queue.end

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext

class QueueLoadEndEventContext(
      @SerializedName("is_first") val isFirst: Int,
      @SerializedName("request_method") val requestMethod: String,
      @SerializedName("local_unique_request_id") val localUniqueRequestId: String,
      @SerializedName("is_success") val isSuccess: Int,
      @SerializedName("data_source") val dataSource: PlayerDataSource?,
      @SerializedName("error_code") val errorCode: Int,
      @SerializedName("duration") val duration: Int,
      @SerializedName("audio_num") val audioNum: Int,
      @SerializedName("start_playable_offset") val startPlayableOffset: Int?,
      @SerializedName("load_strategy") val loadStrategy: String?,
      @SerializedName("trigger_type") val triggerType: String?,
      @SerializedName("is_daily_first") val isDailyFirst: Int,
      @SerializedName("replaced_playable_count") val replacedPlayableCount: Int = -1,
      @SerializedName("left_playable_count") val leftPlayableCount: Int?,
      @SerializedName("mode") val mode: String,
      @SerializedName("request_id") val requestId: String?
) : QueuePerformanceEventContext() {
    /**
     * Always returns the constant "queue_load_end". The getter rebuilds it on each read and stores
     * nothing in the object.
     */
    override val eventName: String get() {
        return "queue_load_end"
    }
}
