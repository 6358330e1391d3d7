/*
 * Reports the start of audio playback as "audio_play". The quality, bitrate and effect values go
 * to BasePlayEventContext, and this class adds the is_preview flag. It is open so that
 * AudioContinuePlayEventContext can reuse every field under another event name.
 */
package com.talrabex.player.api.tea.queueitem.biz.play

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

@Keep
open class AudioPlayEventContext(
    userSelectedQuality: UserSelectedQuality?,
    playQuality: Quality?,
    playBitrate: Int?,
    playerAudioEffect: EffectConfigData?,
    @SerializedName("is_preview")
    val isPreview: Int?
) : BasePlayEventContext(userSelectedQuality, playQuality, playBitrate, playerAudioEffect) {
    override val eventName: String get() {
        return "audio_play"
    }

}
