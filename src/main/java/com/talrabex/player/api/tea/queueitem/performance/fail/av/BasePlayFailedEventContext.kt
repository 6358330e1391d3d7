/*
 * Shared Gson payload for failed playback, holding the thrown error, its numeric code and its
 * PlayerErrorType category.
 */
package com.talrabex.player.api.tea.queueitem.performance.fail.av

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.error.PlayerErrorType
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * The constructor never sets playableFailedCount, so it stays null unless a caller assigns it
 * after construction.
 */
open class BasePlayFailedEventContext(
    // 错误原因
    @SerializedName("error") val error: Throwable,
    // 错误码
    @SerializedName("error_code") val errorCode: Int,
    // 错误分类
    @SerializedName("error_type") val playerErrorType: PlayerErrorType,
) : AVPerformanceEventContext() {
    // 播放失败的数量
    var playableFailedCount: Int? = null
}
