/*
 * Reports the end of a queue load as queue_load_end, with request, result and playable-count data.
 * Its companion holds a process-wide failure counter that failed loads advance and that
 * QueueLoadStartEvent reads.
 */
package com.talrabex.biz.player.tea.performance.queue

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.queue.load.PlayerDataSource

import java.util.concurrent.atomic.AtomicInteger

class QueueLoadEndEvent (
    @SerializedName("is_first")
    val isFirst: Int,
    @SerializedName("request_method")
    val requestMethod: String,
    @SerializedName("local_unique_request_id")
    val localUniqueRequestId: String,
    @SerializedName("is_success")
    val isSuccess: Int,
    @SerializedName("data_source")
    val dataSource: PlayerDataSource?,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("audio_num")
    val audioNum: Int,

    @SerializedName("start_playable_offset")
    val startPlayableOffset: Int?,

    @SerializedName("load_strategy")
    val loadStrategy: String?,

    @SerializedName("total_failed_count")
    val totalFailedCount: Int = if (isSuccess == 1) {
        /**
         * The default is evaluated only when the caller omits this argument, so a passed value
         * neither reads nor advances the counter. Only an isSuccess equal to 1 counts as success
         * here.
         */
        0
    } else {
        // Each failure that omits the count raises the shared counter and reports the new total.
        // With the counter at 2, a failed load reports 3, and a later successful load reports 0
        // and leaves the counter at 3.
        sTotalFailedCount.incrementAndGet()
    },

    @SerializedName("trigger_type")
    val triggerType: String?,

    @SerializedName("is_daily_first")
    val isDailyFirst: Int,

    @SerializedName("replaced_playable_count")
    val replacedPlayableCount: Int = -1,


    @SerializedName("from_play_page_show_duration")
    val fromPlayPageShowDuration: Long,

    @SerializedName("left_playable_count")
    val leftPlayableCount: Int? = null,

    @SerializedName("filtered_count")
    val filteredCount: Int? = null,

    ) : BaseQueuePerformanceEvent("queue_load_end") {
    companion object {
        /**
         * The AtomicInteger is shared by every instance and thread, and these classes only read or
         * increment it, never reset it.
         */
        val sTotalFailedCount = AtomicInteger(0)
    }
}
