package com.talrabex.player.api.tea.queueitem.biz.finish

import json.JsonName

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext

/**
 * Adds finish fields on top of the BizQueueItemEventContext fields. The inherited getEventName
 * returns an empty string unless a subclass overrides it, as AudioFinishEventContext does.
 */
abstract class BaseFinishEventContext(
         @JsonName("play_duration") val playDuration: PlayDuration,
         @JsonName("specified_finish_status") val specifiedFinishStatus: FinishStatus?,
         @JsonName("play_bitrate") val playBitrate: Int?,
         @JsonName("user_selected_quality") val userSelectedQuality: UserSelectedQuality?,
         @JsonName("play_quality") val playQuality: Quality?,
         @JsonName("player_audio_effect") val playerAudioEffect: EffectConfigData?,
         @JsonName("queue_item_duration_ms") val queueItemDurationMs: Long
) : BizQueueItemEventContext()
