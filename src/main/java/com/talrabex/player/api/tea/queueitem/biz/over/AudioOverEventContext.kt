/*
 * Describes the event reported when an audio queue item stops playing, named "audio_over". Every
 * value except isPreview is passed to BaseOverEventContext, which holds it. isPreview is the only
 * field this class adds, and it is written under the "is_preview" key beside the inherited keys.
 */
package com.talrabex.player.api.tea.queueitem.biz.over

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration

class AudioOverEventContext(playDuration: PlayDuration,
                            overStatus: FinishStatus?,
                            playBitrate: Int?,
                            userSelectedQuality: UserSelectedQuality?, playQuality: Quality?,
                            playerAudioEffect: EffectConfigData?,
                            queueItemDurationMs: Long, @SerializedName("is_preview")
                            val isPreview: Int?) : BaseOverEventContext(playDuration, overStatus, playBitrate,
    userSelectedQuality,
    playQuality, playerAudioEffect, queueItemDurationMs) {
    override val eventName: String get() {
        return "audio_over"
    }


}
