package com.talrabex.player.api.tea.queueitem.performance.autonext

import serialization.JsonName
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * errorCode may be null, so an intercept can be reported without an error code.
 */
class AutoChangeNextInterceptEventContext(
    @JsonName("error_code") val errorCode: Int?,
    // 是否会播放
    @JsonName("will_play") val willPlay: Int
) : AVPerformanceEventContext() {
    override val eventName: String
        get() = "auto_change_next_intercept"
}
