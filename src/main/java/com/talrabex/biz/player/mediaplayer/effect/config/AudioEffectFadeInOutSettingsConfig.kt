/*
 * Registers a settings-backed object config under "audio_effect_fade_in_out_config" with a default
 * AudioEffectFadeInOutData, and exposes its value through a delegated top-level property.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.player.api.mediaplayer.effect.AudioEffectFadeInOutData

val audioEffectFadeInOutSettingsConfig: ObjectConfigDelegate<AudioEffectFadeInOutData> = ObjectConfigDelegate(
    "audio_effect_fade_in_out_config",
    AudioEffectFadeInOutData(),
    true,
    SettingsConfigManager
)

/**
 * Each read calls the delegate's getValue.
 */
val audioEffectFadeInOutConfig by audioEffectFadeInOutSettingsConfig
