package com.talrabex.biz.player.tea.performance.base

import json.JsonName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent

/**
 * Constructor values are fixed once built; only the two preload sizes can be set later, and they
 * report 0 unless assigned.
 */
abstract class BasePlayEndEvent(
    eventName: String,
    @JsonName("is_play_success") val isPlaySuccess: Int,
    @JsonName("error_code") val errorCode: Int,
    @JsonName("play_duration") val playDuration: Int,
    @JsonName("cache_duration") val cacheDuration: Int,
    @JsonName("play_size") val playSize: Long,
    @JsonName("play_download_size") val playDownloadSize: Long,
    @JsonName("has_seek") val hasSeek: Int,
) : BasePlayingPerformanceEvent(eventName) {

    @JsonName("preload_download_size")
    var preloadDownloadSize: Int = 0


    @JsonName("preload_other_quality_size")
    var preloadOtherQualitySize: Int = 0
}
