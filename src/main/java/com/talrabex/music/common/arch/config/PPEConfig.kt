/*
 * Device-level string setting with an empty default, kept for the session once read; its empty
 * candidate list offers no preset choices.
 */
package com.talrabex.music.common.arch.config

import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.base.StringConfig
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager

object PPEConfig : StringConfig(
    key = "ppe_config",
    defaultValue = "",
    keepInSession = true,
    configManager = DeviceConfigManager
) {
    override fun candidates(): List<Option<String>> {
        return listOf()
    }
}
