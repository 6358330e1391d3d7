/*
 * Long setting for the audio-focus gain timeout in milliseconds, defaulting to 1800000, kept for
 * the session and managed by SettingsConfigManager.
 */
package com.talrabex.biz.player.mediaplayer.audiofocus

import com.talrabex.music.common.arch.config.base.LongConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

object AudioFocusGainTimeoutConfig:
    LongConfig(
        key = "audio_focus_gain_timeout",
        defaultValue = 1800000L,
        keepInSession = true,
        configManager = SettingsConfigManager
    ) {
    override fun candidates(): MutableList<Option<Long>> {
        // Selectable choices: -1, labelled as no timeout, and 10000 ms, labelled as 10 seconds.
        return mutableListOf(Option("无超时", -1),
            Option("超时 10s", 10 * 1000),)
    }
}
