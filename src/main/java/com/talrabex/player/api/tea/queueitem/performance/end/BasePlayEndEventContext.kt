/*
 * Common Gson payload summarising a finished playback: success flag, error code, timing, byte
 * counts and whether a seek happened.
 */
package com.talrabex.player.api.tea.queueitem.performance.end

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * Open rather than abstract, so it can be created directly; every field is required and immutable,
 * and the yes/no values isPlaySuccess and hasSeek are carried as Int rather than Boolean.
 */
open class BasePlayEndEventContext(
    // 是否播放成功
    @SerializedName("is_play_success") val isPlaySuccess: Int,
    // 播放错误码
    @SerializedName("error_code") val errorCode: Int,
    // 纯播放时间
    @SerializedName("play_duration") val playDuration: Int,
    // 缓存耗时
    @SerializedName("cache_duration") val cacheDuration: Int,
    // 播放文件大小
    @SerializedName("play_size") val playSize: Long,
    // 播放过程中下载的文件大小
    @SerializedName("play_download_size") val playDownloadSize: Long,
    // 是否 seek 过
    @SerializedName("has_seek") val hasSeek: Int
) : AVPerformanceEventContext()
