package com.talrabex.biz.player.tea.performance.queue

import serialization.JsonName

import com.talrabex.player.api.queue.load.PlayerDataSource

import java.util.concurrent.atomic.AtomicInteger

class QueueLoadEndEvent (
    @JsonName("is_first")
    val isFirst: Int,
    @JsonName("request_method")
    val requestMethod: String,
    @JsonName("local_unique_request_id")
    val localUniqueRequestId: String,
    @JsonName("is_success")
    val isSuccess: Int,
    @JsonName("data_source")
    val dataSource: PlayerDataSource,
    @JsonName("error_code")
    val errorCode: Int,
    @JsonName("duration")
    val duration: Int,
    @JsonName("audio_num")
    val audioNum: Int,

    @JsonName("start_playable_offset")
    val startPlayableOffset: Int?,

    @JsonName("load_strategy")
    val loadStrategy: String?,

    @JsonName("total_failed_count")
    val totalFailedCount: Int = if (isSuccess == 1) {
        0
    } else {
        // Only the default bumps the shared counter, so failure, failure, success, failure report
        // 1, 2, 0, 3; passing a value skips the increment.
        sTotalFailedCount.incrementAndGet()
    },

    @JsonName("trigger_type")
    val triggerType: String?,

    @JsonName("is_daily_first")
    val isDailyFirst: Int,

    @JsonName("replaced_playable_count")
    val replacedPlayableCount: Int = -1,


    @JsonName("from_play_page_show_duration")
    val fromPlayPageShowDuration: Long,

    @JsonName("left_playable_count")
    val leftPlayableCount: Int? = null,

    @JsonName("filtered_count")
    val filteredCount: Int? = null,

    ) : BaseQueuePerformanceEvent("queue_load_end") {
    // QueueLoadStartEvent reads this counter without changing it, and this class never resets it.
    companion object {
        val sTotalFailedCount = AtomicInteger(0)
    }
}
