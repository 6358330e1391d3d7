/*
 * An abstract base for finish-event contexts. It adds read-only playback fields (duration,
 * requested finish status, bitrate, quality choices, audio effect and item length) on top of the
 * mutable business fields. It does not override eventName, so a subclass that leaves it alone
 * inherits the empty name.
 */
package com.talrabex.player.api.tea.queueitem.biz.finish

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext

/**
 * specified_finish_status is a separate key from the inherited finish_status, so both can appear
 * in the JSON. queueItemDurationMs cannot be null.
 */
abstract class BaseFinishEventContext(
         @SerializedName("play_duration") val playDuration: PlayDuration,
         @SerializedName("specified_finish_status") val specifiedFinishStatus: FinishStatus?,
         @SerializedName("play_bitrate") val playBitrate: Int?,
         @SerializedName("user_selected_quality") val userSelectedQuality: UserSelectedQuality?,
         @SerializedName("play_quality") val playQuality: Quality?,
         @SerializedName("player_audio_effect") val playerAudioEffect: EffectConfigData?,
         @SerializedName("queue_item_duration_ms") val queueItemDurationMs: Long
) : BizQueueItemEventContext()
