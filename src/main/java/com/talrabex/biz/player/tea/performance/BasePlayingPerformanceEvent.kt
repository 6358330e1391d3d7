package com.talrabex.biz.player.tea.performance

import serialization.JsonName

import com.talrabex.biz.player.tea.BasePlayingEvent
import com.talrabex.player.api.mediaplayer.cache.AVCacheType
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.tea.CodecFormat
import com.talrabex.player.api.tea.PlayAction
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

import androidx.annotation.CallSuper

/**
 * Shared playback context for performance events; fields stay null until
 * fillAVPerformanceEventContext copies them from an AVPerformanceEventContext.
 */
abstract class BasePlayingPerformanceEvent(eventName: String) : BasePlayingEvent(eventName) {
    // 当前播放的 PlaySessionId
    @JsonName("play_session_id")
    var playSessionId: String? = null
    // 当前播放队列ID
    @JsonName("queue_id")
    var queueId: String? = null
    // 从播放队列的类型来
    @JsonName("queue_type")
    var queueType: String? = null
    // 子类型
    @JsonName("sub_queue_type")
    var subQueueType: String? = null
    @JsonName("play_bitrate")
    var playBitrate: Int? = null
    @JsonName("video_model_bitrate")
    var videoModelBitrate: Int? = null
    @JsonName("play_quality")
    var playQuality: String? = null
    @JsonName("target_quality")
    var targetQuality: String? = null
    @JsonName("encoded_user_tag")
    var encodedUserTag: String? = null
    @JsonName("play_effect")
    var playEffect: String? = null
    @JsonName("user_selected_quality")
    var userSelectedQuality: String? = null
    @JsonName("preload_quality")
    var preloadQuality: String? = null
    @JsonName("preload_quality_disable_type")
    var preloadQualityDisableType: String? = null
    @JsonName("is_preview")
    var isPreview: Int? = null
    @JsonName("is_pre_render")
    var isPreRender: Int? = null
    @JsonName("queue_name")
    var queueName: String? = null
    @JsonName("play_action_type")
    var playActionType: PlayAction? = null
    @JsonName("media_tag_name")
    var mediaTagName: String? = null
    @JsonName("media_duration")
    var mediaDuration: Int? = null
    @JsonName("cache_type")
    var cacheType: AVCacheType? = null


    @JsonName("cache_size")
    var cacheSize: Long? = null

    @JsonName("media_size")
    var mediaSize: Long? = null

    @JsonName("codec_format")
    var codecFormat: CodecFormat? = null

    @JsonName("codec_profile")
    var codecProfile: Int? = null

    @JsonName("player_info_status")
    var playerInfoStatus: PlayerInfoStatus? = null

    @JsonName("is_vid_degrade_play")
    var isVidDegradePlay: Int? = null

    @JsonName("cache_size_before_play")
    var cacheSizeBeforePlay: Long? = null

    @JsonName("is_network_available")
    var isNetworkAvailable: Int? = null

    /**
     * Overrides must call super, or every field below stays null in the reported event.
     */
    @CallSuper
    open fun fillAVPerformanceEventContext(context: AVPerformanceEventContext) {
        // Each field takes the value of the same-named field in the context, null included, so a
        // refill overwrites earlier values.
        playSessionId = context.playSessionId
        queueId = context.queueId
        queueType = context.queueType
        subQueueType = context.subQueueType
        playBitrate = context.playBitrate
        videoModelBitrate = context.videoModelBitrate
        playQuality = context.playQuality
        targetQuality = context.targetQuality
        encodedUserTag = context.encodedUserTag
        playEffect = context.playEffect
        userSelectedQuality = context.userSelectedQuality
        preloadQuality = context.preloadQuality
        preloadQualityDisableType = context.preloadQualityDisableType
        isPreview = context.isPreview
        isPreRender = context.isPreRender
        queueName = context.queueName
        playActionType = context.playActionType
        mediaTagName = context.mediaTagName
        mediaDuration = context.mediaDuration
        cacheType = context.cacheType
        // Both cache_size and cache_size_before_play take context.cacheSizeBeforePlay, so the two
        // report the same number.
        cacheSize = context.cacheSizeBeforePlay
        // vid, the queue play index and count, and the play and pause reasons are not declared
        // here; they come from BasePlayingEvent and are filled in the same pass.
        vid = context.vid
        codecFormat = context.codecFormat
        codecProfile = context.codecProfile
        mediaSize = context.mediaSize
        playerInfoStatus = context.playerInfoStatus
        isVidDegradePlay = context.isVidDegradePlay
        cacheSizeBeforePlay = context.cacheSizeBeforePlay
        queuePlayIndex = context.queuePlayIndex
        queuePlayCount = context.queuePlayCount
        playReason = context.playReason
        pauseReason = context.pauseReason
    }
}
