package com.talrabex.player.api.tea.queueitem.performance.preload

import json.JsonName

import com.talrabex.player.api.preload.PreloadErrorType
import com.talrabex.player.api.preload.PreloadType
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * The defaults describe a successful queue preload. isSuccess and errorCode have no default, so a
 * failure report should also pass errorType.
 */
class PreloadEventContext constructor(

    @JsonName("preload_setting_size")
    val preloadSettingSize: Int,

    @JsonName("preload_download_size")
    val preloadDownloadSize: Int,

    @JsonName("duration_ms")
    val duration: Long,

    @JsonName("preload_type")
    val preloadType: String = PreloadType.QUEUE.label,

    @JsonName("is_resume")
    val isResume: Int,

    @JsonName("is_success")
    val isSuccess: Int, //0: preload失败; 1: preload成功

    @JsonName("error_code")
    val errorCode: Int,

    @JsonName("error_type")
    val errorType: String = PreloadErrorType.SUCCESS.label, //错误类型

    @JsonName("task_type")
    val taskType: String = ""
) : AVPerformanceEventContext() {
    /**
     * Shared by all preload types. preloadType tells them apart.
     */
    override val eventName: String
        get() = "preload_quality"
}
