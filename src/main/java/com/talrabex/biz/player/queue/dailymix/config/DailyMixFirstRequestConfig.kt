/*
 * Boolean setting, stored through DeviceConfigManager under key daily_mix_first_request, that
 * marks whether the dailyMix queue has yet to make its first request.
 */
package com.talrabex.biz.player.queue.dailymix.config

import com.talrabex.music.common.arch.config.base.BooleanConfig
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager

object DailyMixFirstRequestConfig : BooleanConfig("daily_mix_first_request", true, false, DeviceConfigManager) {
    override fun description(): String {
        return "标记 dailyMix 队列是不是第一次请求"
    }
}
