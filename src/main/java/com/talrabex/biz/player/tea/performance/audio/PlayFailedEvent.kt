/*
 * Records a playback failure with its error code and player error type, and numbers each failure
 * with a process-wide counter. Building any instance, including subclasses, increments that shared
 * counter once.
 */
package com.talrabex.biz.player.tea.performance.audio

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent
import com.talrabex.player.api.error.PlayerErrorType

import java.util.concurrent.atomic.AtomicInteger

/**
 * 播放失败事件
 */
open class PlayFailedEvent(
        eventName: String,
        errorCode: Int,
        playerErrorType: PlayerErrorType
) : BasePlayingPerformanceEvent(eventName) {
    //错误码
    @SerializedName("error_code")
    val errorCode: Int

    //播放器错误类型
    @SerializedName("player_error_type")
    val playerErrorType: PlayerErrorType

    /**
     * Starts at 1 for the first event built in the process; for example, the third constructed
     * event gets 3.
     */
    @SerializedName("total_failed_count")
    //总失败次数 从进程
    val totalFailedCount: Int

    /**
     * This field and the two below are not set by the constructor; they stay null unless a caller
     * assigns them.
     */
    @SerializedName("playable_failed_count")
    var playableFailedCount: Int? = null

    @SerializedName("can_be_skipped")
    var canBeSkipped: Int? = null

    @SerializedName("retried_failure")
    var retriedFailure: Int? = null

    companion object{
        /**
         * AtomicInteger keeps the increments correct when events are built on several threads;
         * nothing here resets it.
         */
        private val sTotalFailedCount = AtomicInteger(0)
    }

    init {
        this.errorCode = errorCode
        this.playerErrorType = playerErrorType
        this.totalFailedCount = sTotalFailedCount.incrementAndGet()
    }
}
