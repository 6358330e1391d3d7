/*
 * Registers four configs with HighPrioritySettingConfigManager: token matching path, network,
 * token expiry and membership settings. ConfigInitTask calls init before it sets up the settings
 * and user config managers.
 */
package com.talrabex.music.open.sdk.init

import com.talrabex.biz.membership.config.MemberShipSettingsConfig
import com.talrabex.biz.profile.config.TokenExpireConfig
import com.talrabex.biz.profile.config.TokenMatchingPathConfig
import com.talrabex.music.common.arch.config.manager.HighPrioritySettingConfigManager
import com.talrabex.music.common.arch.net.LunaNetConfig

object HighPriorityConfigInitializer {
    fun init() {
        HighPrioritySettingConfigManager.apply {
            registerHighPriorityConfig(TokenMatchingPathConfig)
            registerHighPriorityConfig(LunaNetConfig)
            registerHighPriorityConfig(TokenExpireConfig)
            registerHighPriorityConfig(MemberShipSettingsConfig)
        }
    }
}
