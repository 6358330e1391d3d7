/*
 * Describes how a playback ended as a performance event whose JSON keys come from the Gson
 * annotations. The constructor values are fixed, while the two preload sizes are mutable and start
 * at 0.
 */
package com.talrabex.biz.player.tea.performance.base

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent

abstract class BasePlayEndEvent(
    eventName: String,
    @SerializedName("is_play_success") val isPlaySuccess: Int,
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("play_duration") val playDuration: Int,
    @SerializedName("cache_duration") val cacheDuration: Int,
    @SerializedName("play_size") val playSize: Long,
    @SerializedName("play_download_size") val playDownloadSize: Long,
    @SerializedName("has_seek") val hasSeek: Int,
) : BasePlayingPerformanceEvent(eventName) {

    /**
     * Stays 0 unless a caller assigns it after construction, so it is still serialized as 0 when
     * never set.
     */
    @SerializedName("preload_download_size")
    var preloadDownloadSize: Int = 0


    @SerializedName("preload_other_quality_size")
    var preloadOtherQualitySize: Int = 0
}
