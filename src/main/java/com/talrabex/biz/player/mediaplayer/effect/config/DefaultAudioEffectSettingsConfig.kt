/*
 * Registers the settings config that holds default-effect rules under "audio_effect_setting", and
 * exposes its value as a delegated property.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

val defaultAudioEffectSettingsDelegate: ObjectConfigDelegate<EffectSettingConfig> = ObjectConfigDelegate(
    "audio_effect_setting",
    EffectSettingConfig(),
    true,
    SettingsConfigManager,
    candidates = listOf(
        Option(
            "对照组，不设置默认音效",
            EffectSettingConfig()
        )
    )
)

val defaultAudioEffectSettingsConfig by defaultAudioEffectSettingsDelegate
