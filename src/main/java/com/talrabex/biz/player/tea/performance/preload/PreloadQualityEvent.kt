/*
 * Carries one preload result, reported as preload_quality. Every field is a mutable property with
 * a default, so a caller creates the event empty and then assigns only what it measured. Any field
 * left untouched is reported with its default; isDashSource and videoModelType start as null.
 */
package com.talrabex.biz.player.tea.performance.preload

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent
import com.talrabex.player.api.preload.PreloadErrorType
import com.talrabex.player.api.preload.PreloadType

class PreloadQualityEvent: BasePlayingPerformanceEvent("preload_quality") {

    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("error_code")
    var errorCode: Int = 0

    @SerializedName("is_dash_source")
    var isDashSource: Int? = null

    @SerializedName("is_resume")
    var isResume: Int = 0

    @SerializedName("is_success")
    var isSuccess: Int = 0

    @SerializedName("preload_download_size")
    var preloadDownloadSize: Int = 0

    @SerializedName("preload_settings_size")
    var preloadSettingSize: Int = 0

    @SerializedName("video_model_type")
    var videoModelType: String? = null

    /**
     * Stores the PreloadType label string, not the enum itself; errorType below follows the same
     * pattern with PreloadErrorType.
     */
    @SerializedName("preload_type")
    var preloadType: String = PreloadType.QUEUE.label

    @SerializedName("error_type")
    var errorType: String = PreloadErrorType.SUCCESS.label

    @SerializedName("task_type")
    var taskType: String = ""

}
