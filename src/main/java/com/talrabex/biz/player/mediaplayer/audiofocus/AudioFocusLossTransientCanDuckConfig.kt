/*
 * Publishes the duck-volume settings through an ObjectConfigDelegate whose fallback is a
 * default-constructed data object (enabled, 0.3), kept for the session and managed by
 * SettingsConfigManager.
 */
package com.talrabex.biz.player.mediaplayer.audiofocus

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

private const val DEFAULT_ENABLE = true

private const val DEFAULT_TO_VOLUME_PCT_WHEN_DUCK = 0.3f

/**
 * 短暂丢失音频焦点降级播放音量配置(线上配置)
 */
val audioFocusLossTransientCanDuckConfigDelegate =
    ObjectConfigDelegate<AdioFocusLossTransientCanDuckSettingsConfigData>(
        "audio_focus_loss_transient_can_duck_config",
        AdioFocusLossTransientCanDuckSettingsConfigData(),
        keepInSession = true,
        SettingsConfigManager
    )

/**
 * Because of the by-delegation, every read of this property goes through the delegate's getValue.
 */
val audioFocusLossTransientCanDuckConfig: AdioFocusLossTransientCanDuckSettingsConfigData by audioFocusLossTransientCanDuckConfigDelegate
