/*
 * Fills a hash map with the engine parameters that data sources share: ids, the data-source URL,
 * quality and resolution, status, media type, start time, super-resolution flags and play context.
 * The JvmName annotation fixes the class name Java callers use for this top-level function.
 */
@file:JvmName("VideoModelSourceKt")

package com.talrabex.player.impl.mediaplayer.processor

import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.mediaplayer.superresolution.SuperResolutionStrategy
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager
import com.talrabex.player.impl.util.AppUtil

/**
 * Writes every key except video_model even when its value is null, so nullable arguments such as
 * queueType, mediaTag and preRenderMinCacheSizeKb still leave their keys present. Entries already
 * in the map with the same keys are overwritten.
 */
fun HashMap<String, Any?>.putCommonDataSourceForEngine(
    videoModelInfo: VideoModelInfo,
    playerInfoStatus: PlayerInfoStatus,
    playQuality: Quality,
    userSelectedQuality: UserSelectedQuality,
    playStartTime: Int,
    tag: String,
    businessMediaType:String,
    srResult: Int,
    queueType: String?,
    targetPlayModeType: PlayModeType,
    mediaTag: PlayerMediaTag?,
    preRenderMinCacheSizeKb:Long?
) {
    this["engine_version"] = 2
    videoModelInfo.videoModel?.let {
        this["video_model"] = it
    }
    this["video_id"] = videoModelInfo.mediaId
    // The app id is joined with &, so the player-info URL is assumed to carry a query string
    // already.
    this["data_source_api"] = "${videoModelInfo.urlPlayerInfo}&aid=${AppUtil.appId}"
    this["user_selected_quality"] = userSelectedQuality
    this["target_quality"] = playQuality
    // Resolution is derived from the same quality stored under target_quality, which keeps the two
    // keys consistent.
    this["target_resolution"] = PlayerQualityManager.convertToResolution(playQuality)
    this["player_info_status"] = playerInfoStatus.value
    this["media_type"] = videoModelInfo.getMediaType()
    this["media_tag"] =mediaTag
    this["init_start_time_ms"] = playStartTime
    this["media_res_type"] = videoModelInfo.getMediaResType()
    this["tag"] = tag
    this["auto_range_offset"]=preRenderMinCacheSizeKb

    // The single srResult int is decoded twice through the State helpers, once into an enable flag
    // and once into an error code.
    this["enable_super_resolution"] = with(SuperResolutionStrategy.State) { srResult.isEnableSR() }
    this["super_resolution_error"] = with(SuperResolutionStrategy.State) { srResult.filterSRErrorCode() }
    this["play_mode_type"]=targetPlayModeType
    this["business_media_player"]=businessMediaType
    this["queue_type"]=queueType
}
