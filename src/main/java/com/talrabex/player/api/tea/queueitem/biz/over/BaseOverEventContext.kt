/*
 * Holds the values shared by the end-of-playback event contexts, which pass them up through this
 * constructor. Each parameter is copied into a read-only property that carries its reporting key,
 * and subclasses such as AudioOverEventContext supply the event name. Only playDuration and
 * queueItemDurationMs are non-null, so every subclass must always provide them.
 */
package com.talrabex.player.api.tea.queueitem.biz.over

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext

abstract class BaseOverEventContext(playDuration: PlayDuration,
                                    overStatus: FinishStatus?,
                                    playBitrate: Int?,
                                    userSelectedQuality: UserSelectedQuality?, playQuality: Quality?,
                                    playerAudioEffect: EffectConfigData?, queueItemDurationMs: Long) : BizQueueItemEventContext() {

    @SerializedName("play_duration")
    val playDuration: PlayDuration = playDuration;
    @SerializedName("over_status")
    val overStatus: FinishStatus? = overStatus;

    @SerializedName("play_bitrate")
    val playBitrate: Int? = playBitrate

    @SerializedName("user_selected_quality")
    val userSelectedQuality: UserSelectedQuality? = userSelectedQuality

    @SerializedName("play_quality")
    val playQuality: Quality? = playQuality

    @SerializedName("player_audio_effect")
    val playerAudioEffect: EffectConfigData? = playerAudioEffect

    /**
     * The type is inferred from the parameter as a non-null Long, unlike the nullable fields
     * above, so changing the parameter type also changes this property's type.
     */
    @SerializedName("queue_item_duration_ms")
    val queueItemDurationMs = queueItemDurationMs
}
