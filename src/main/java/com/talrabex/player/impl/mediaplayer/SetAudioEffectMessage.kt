package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData

import kotlin.jvm.internal.Lambda

/**
 * Formats a log line for setting an audio effect. It shows the effect name and the player's
 * current playable.
 */
class SetAudioEffectMessage(
    private val data: EffectConfigData?,
    private val player: MediaPlayer
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // When data is null, the safe call prints the effect as null, and mCurrentPlayable is read
        // at invoke time.
        return "setAudioEffectConfig, effect=${this.data?.name}, mCurrentPlayable: ${this.player.mCurrentPlayable}"
    }
}
