/*
 * Holds the playback values shared by the play-start event contexts: the user-selected quality,
 * the actual quality, the bitrate and the audio effect. Each is nullable and is copied from the
 * constructor into a property with its reporting key. It defines no event name, so
 * AudioPlayEventContext and its subclass supply one. Unlike BaseOverEventContext, it has no
 * duration or finish status.
 */
package com.talrabex.player.api.tea.queueitem.biz.play

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext

abstract class BasePlayEventContext(userSelectedQuality: UserSelectedQuality?,
                           playQuality: Quality?, playBitrate: Int?,
                           playerAudioEffect: EffectConfigData?) : BizQueueItemEventContext() {
    @SerializedName("user_selected_quality")
    val userSelectedQuality: UserSelectedQuality? = userSelectedQuality

    @SerializedName("play_quality")
    val playQuality: Quality? = playQuality

    @SerializedName("play_bitrate")
    val playBitrate: Int? = playBitrate

    @SerializedName("player_audio_effect")
    val playerAudioEffect: EffectConfigData? = playerAudioEffect
}
