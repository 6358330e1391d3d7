/*
 * Boolean setting, stored through DeviceConfigManager under key is_did_first_request, which is the
 * same key the request field isDidFirstRequest is serialized under.
 */
package com.talrabex.biz.player.queue.dailymix.config

import com.talrabex.music.common.arch.config.base.BooleanConfig
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager

object FirstRequestWithDidConfig : BooleanConfig("is_did_first_request", true, false, DeviceConfigManager) {
    /**
     * Writes false, so later reads of this flag report the first request as already made.
     */
    fun setRequested() {
        setValue(false)
    }
}
