/*
 * Gson payload recording that an automatic move to the next queue item was intercepted, with an
 * optional error code and a flag for whether playback proceeds.
 */
package com.talrabex.player.api.tea.queueitem.performance.autonext

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

class AutoChangeNextInterceptEventContext(
    @SerializedName("error_code") val errorCode: Int?,
    // 是否会播放
    @SerializedName("will_play") val willPlay: Int
) : AVPerformanceEventContext() {
    /**
     * Getter-only override, so this class adds no field for the event name.
     */
    override val eventName: String
        get() = "auto_change_next_intercept"
}
