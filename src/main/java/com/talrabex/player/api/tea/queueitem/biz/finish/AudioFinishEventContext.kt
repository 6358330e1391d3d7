/*
 * Describes the finish event for an audio queue item. It passes every playback measurement
 * unchanged to BaseFinishEventContext and adds only the nullable is_preview value.
 */
package com.talrabex.player.api.tea.queueitem.biz.finish

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration

class AudioFinishEventContext(
        playDuration: PlayDuration,
        specifiedFinishStatus: FinishStatus?,
        playBitrate: Int?,
        userSelectedQuality: UserSelectedQuality?,
        playQuality: Quality?,
        playerAudioEffect: EffectConfigData?,
        queueItemDurationMs: Long,
        @SerializedName("is_preview") val isPreview: Int?
) : BaseFinishEventContext(playDuration, specifiedFinishStatus, playBitrate, userSelectedQuality, playQuality, playerAudioEffect, queueItemDurationMs) {
    /**
     * Fixed to "audio_finish", which replaces the empty name that BizQueueItemEventContext would
     * return otherwise.
     */
    override val eventName: String get() {
        return "audio_finish"
    }
}
