/*
 * Records the result of a playback start as a performance event, along with loudness-equalization
 * values and failure counts. Each constructor argument is copied into a property with a snake_case
 * JSON key. Only the total failure count falls back to a default, which comes from a counter
 * shared by all instances.
 */
package com.talrabex.biz.player.tea.performance.base

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent
import com.talrabex.player.api.error.PlayerErrorType
import java.util.concurrent.atomic.AtomicInteger

/**
 * When totalFailedCount is omitted, a success (isSuccess == 1) gives 0; any other value increments
 * the shared counter and uses the new value. For example, three failed starts give 1, 2, 3, and a
 * later success gives 0 without resetting the counter, so the next failure gives 4. Passing the
 * count explicitly leaves the counter untouched.
 */
open class PlayStartEvent(
    eventName: String,
    @SerializedName("is_success") val isSuccess: Int,
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("player_error_type") val playerErrorType: PlayerErrorType,
    duration: Int?,
    enableLoudnessEqualization: Int?,
    targetLoudness: Float,
    sourceLoudness: Float,
    adjacentLoudnessDiff: Float,
    predictLoudness: Float,
    targetLoudnessDiff: Float,
    playableFailedCount: Int,
    totalFailedCount: Int = if (isSuccess == 1)
        0
    else
        sTotalFailedCount.incrementAndGet()
) : BasePlayingPerformanceEvent(eventName) {

    companion object {
        /**
         * An AtomicInteger keeps the increments distinct across threads, and no code in this class
         * resets it.
         */
        private val sTotalFailedCount = AtomicInteger(0)
    }

    /**
     * Left null by the constructor; a value appears only if a caller sets it afterwards.
     */
    @SerializedName("play_start_time")
    var playStartTime: Int? = null

    @SerializedName("play_start_time_pct")
    var playStartTimePct: Float? = null

    //时长
    @SerializedName("duration")
    var duration: Int? = duration

    //是否开启音量均衡
    @SerializedName("enable_loudness_equalization")
    var enableLoudnessEqualization: Int? = enableLoudnessEqualization

    //目标音量
    @SerializedName("target_loudness")
    var targetLoudness: Float = targetLoudness

    //当前歌曲基准音量
    @SerializedName("source_loudness")
    var sourceLoudness: Float = sourceLoudness

    //相邻歌曲音量差值
    @SerializedName("adjacent_loudness_diff")
    var adjacentLoudnessDiff: Float = adjacentLoudnessDiff

    //预测音量
    @SerializedName("predict_loudness")
    val predictLoudness: Float = predictLoudness

    //目标音量差值
    @SerializedName("target_loudness_diff")
    var targetLoudnessDiff: Float = targetLoudnessDiff

    //当前歌曲可播放失败次数
    @SerializedName("playable_failed_count")
    var playableFailedCount: Int = playableFailedCount

    //总的播放失败次数
    @SerializedName("total_failed_count")
    var totalFailedCount: Int = totalFailedCount
}
