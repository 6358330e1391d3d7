/*
 * Records a failed attempt to play the next item as a performance event; Gson writes its three
 * fields under the annotated snake_case keys.
 */
package com.talrabex.player.api.tea.queueitem.performance.fail.next

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * @param failedCode 数据源错误码
 * @param audioNum 媒体源集合大小
 * @param triggerType 触发时机
 */
class PlayNextFailedEventContext constructor(
    @SerializedName("failed_code")
    val failedCode: Int,
    @SerializedName("audio_num")
    val audioNum: Int,
    @SerializedName("trigger_type")
    val triggerType: PlayNextFailedTriggerType
) : AVPerformanceEventContext() {
    /**
     * Fixed name for this event, the same string on every read.
     */
    override val eventName: String
        get() = "audio_play_next_failed"
}
