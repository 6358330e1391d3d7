/*
 * Reports resumed audio playback as "audio_continue_play", reusing every field of
 * AudioPlayEventContext and overriding only the event name.
 */
package com.talrabex.player.api.tea.queueitem.biz.play

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

class AudioContinuePlayEventContext(
    userSelectedQuality: UserSelectedQuality?,
    playQuality: Quality?,
    playBitrate: Int?,
    isPreview: Int?,
    playerAudioEffect: EffectConfigData?
) : AudioPlayEventContext(userSelectedQuality, playQuality, playBitrate, playerAudioEffect, isPreview) {
    override val eventName: String get() {
        return "audio_continue_play"
    }
}
