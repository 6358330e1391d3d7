/*
 * Reports a failure that led to moving on to the next item, under the name
 * "audio_play_next_failed", carrying failedCode, audioNum and what triggered it.
 */
package com.talrabex.biz.player.tea.performance.audio

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent

/**
 * 代表播放失败,进行下一首的埋点数据
 */
class PlayNextFailedEvent(
        failedCode: Int,
        audioNum: Int,
        triggerType: String // player ui
) : BasePlayingPerformanceEvent("audio_play_next_failed") {

    /**
     * These two constants match the triggerType values noted on the constructor; the constructor
     * itself accepts any string without checking it.
     */
    companion object {
        const val PLAY_REASON_PLAYER = "player"
        const val PLAY_REASON_UI = "ui"
    }

    @SerializedName("failed_code")
    val failedCode: Int

    @SerializedName("audio_num")
    val audioNum: Int

    @SerializedName("trigger_type")
     val triggerType:String

    init {
        this.failedCode = failedCode
        this.audioNum = audioNum
        this.triggerType = triggerType
    }
}
