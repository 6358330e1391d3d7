/*
 * Registers the reco session settings as the object config "reco_session_config" under
 * SettingsConfigManager, with a default RecoSessionSettingsData and two labelled candidates that
 * differ only in enable and share the request cap of 18.
 */
package com.talrabex.biz.player.recosession.config.settings

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

val recoSessionConfigDelegate = ObjectConfigDelegate(
    name = "reco_session_config",
    defaultValue = RecoSessionSettingsData(),
    true,
    configManager = SettingsConfigManager,
    candidates = listOf(
        Option(
            label = "对照组",
            RecoSessionSettingsData(enable = false, maxCountForRequest = DEFAULT_MAX_COUNT_FOR_REQUEST)
        ),
        Option(
            label = "实验组",
            RecoSessionSettingsData(enable = true, maxCountForRequest = DEFAULT_MAX_COUNT_FOR_REQUEST)
        )
    )
)

/**
 * Reads of this property are delegated to recoSessionConfigDelegate through Kotlin's by mechanism.
 */
val recoSessionSettingsConfig by recoSessionConfigDelegate
