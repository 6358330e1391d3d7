/*
 * Declares a process-wide BaseConfigManager singleton whose name string is DeviceConfigManager.
 */
package com.talrabex.music.common.arch.config.manager

import com.talrabex.music.common.arch.config.base.BaseConfigManager

object DeviceConfigManager : BaseConfigManager(
    name = "DeviceConfigManager"
)
