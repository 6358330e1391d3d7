/*
 * Holds one preload outcome as a performance event named "preload_quality": configured and
 * downloaded sizes, duration, resume and success flags, and error details, each written by Gson
 * under its annotated key.
 */
package com.talrabex.player.api.tea.queueitem.performance.preload

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.preload.PreloadErrorType
import com.talrabex.player.api.preload.PreloadType
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * Some defaulted parameters come before required ones, so a caller that omits preloadType must
 * name every later argument; errorType defaults to the success label.
 */
class PreloadEventContext constructor(

    @SerializedName("preload_setting_size")
    val preloadSettingSize: Int,

    @SerializedName("preload_download_size")
    val preloadDownloadSize: Int,

    @SerializedName("duration_ms")
    val duration: Long,

    @SerializedName("preload_type")
    val preloadType: String = PreloadType.QUEUE.label,

    @SerializedName("is_resume")
    val isResume: Int,

    @SerializedName("is_success")
    val isSuccess: Int, //0: preload失败; 1: preload成功

    @SerializedName("error_code")
    val errorCode: Int,

    @SerializedName("error_type")
    val errorType: String = PreloadErrorType.SUCCESS.label, //错误类型

    @SerializedName("task_type")
    val taskType: String = ""
) : AVPerformanceEventContext() {
    override val eventName: String
        get() = "preload_quality"
}
