package com.talrabex.player.api.tea.queue.end

import json.JsonName

import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext

class QueueLoadEndEventContext(
      @JsonName("is_first") val isFirst: Int,
      @JsonName("request_method") val requestMethod: String,
      @JsonName("local_unique_request_id") val localUniqueRequestId: String,
      @JsonName("is_success") val isSuccess: Int,
      @JsonName("data_source") val dataSource: PlayerDataSource,
      @JsonName("error_code") val errorCode: Int,
      @JsonName("duration") val duration: Int,
      @JsonName("audio_num") val audioNum: Int,
      @JsonName("start_playable_offset") val startPlayableOffset: Int?,
      @JsonName("load_strategy") val loadStrategy: String?,
      @JsonName("trigger_type") val triggerType: String?,
      @JsonName("is_daily_first") val isDailyFirst: Int,
      @JsonName("replaced_playable_count") val replacedPlayableCount: Int = -1,
      @JsonName("left_playable_count") val leftPlayableCount: Int?,
      @JsonName("mode") val mode: String,
      @JsonName("request_id") val requestId: String?
) : QueuePerformanceEventContext() {
    override fun getEventName(): String {
        return "queue_load_end"
    }
}
