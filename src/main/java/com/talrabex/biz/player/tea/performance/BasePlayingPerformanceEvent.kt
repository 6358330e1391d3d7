/*
 * Holds the playback-context fields shared by performance events, each written under the JSON key
 * given by Gson's @SerializedName. Subclasses pass their event name up to BasePlayingEvent and add
 * their own fields. Every field here starts null. Callers build an event and then call
 * fillAVPerformanceEventContext, which copies session, queue, quality, cache, codec and reason
 * data out of an AVPerformanceEventContext.
 */
package com.talrabex.biz.player.tea.performance

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.BasePlayingEvent
import com.talrabex.player.api.mediaplayer.cache.AVCacheType
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.tea.CodecFormat
import com.talrabex.player.api.tea.PlayAction
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

import androidx.annotation.CallSuper

/**
 * Abstract, so only subclasses that supply a concrete event name are ever instantiated.
 */
abstract class BasePlayingPerformanceEvent(eventName: String) : BasePlayingEvent(eventName) {
    // 当前播放的 PlaySessionId
    @SerializedName("play_session_id")
    var playSessionId: String? = null
    // 当前播放队列ID
    @SerializedName("queue_id")
    var queueId: String? = null
    // 从播放队列的类型来
    @SerializedName("queue_type")
    var queueType: String? = null
    // 子类型
    @SerializedName("sub_queue_type")
    var subQueueType: String? = null
    @SerializedName("play_bitrate")
    var playBitrate: Int? = null
    @SerializedName("video_model_bitrate")
    var videoModelBitrate: Int? = null
    @SerializedName("play_quality")
    var playQuality: String? = null
    @SerializedName("target_quality")
    var targetQuality: String? = null
    @SerializedName("encoded_user_tag")
    var encodedUserTag: String? = null
    @SerializedName("play_effect")
    var playEffect: String? = null
    @SerializedName("user_selected_quality")
    var userSelectedQuality: String? = null
    @SerializedName("preload_quality")
    var preloadQuality: String? = null
    @SerializedName("preload_quality_disable_type")
    var preloadQualityDisableType: String? = null
    /**
     * Flags such as isPreview and isPreRender are Int? rather than Boolean, so they serialize as
     * numbers, and null means no value was set.
     */
    @SerializedName("is_preview")
    var isPreview: Int? = null
    @SerializedName("is_pre_render")
    var isPreRender: Int? = null
    @SerializedName("queue_name")
    var queueName: String? = null
    @SerializedName("play_action_type")
    var playActionType: PlayAction? = null
    @SerializedName("media_tag_name")
    var mediaTagName: String? = null
    @SerializedName("media_duration")
    var mediaDuration: Int? = null
    @SerializedName("cache_type")
    var cacheType: AVCacheType? = null


    @SerializedName("cache_size")
    var cacheSize: Long? = null

    @SerializedName("media_size")
    var mediaSize: Long? = null

    @SerializedName("codec_format")
    var codecFormat: CodecFormat? = null

    @SerializedName("codec_profile")
    var codecProfile: Int? = null

    @SerializedName("player_info_status")
    var playerInfoStatus: PlayerInfoStatus? = null

    @SerializedName("is_vid_degrade_play")
    var isVidDegradePlay: Int? = null

    @SerializedName("cache_size_before_play")
    var cacheSizeBeforePlay: Long? = null

    /**
     * Not copied by fillAVPerformanceEventContext, so it stays null unless a caller assigns it
     * directly.
     */
    @SerializedName("is_network_available")
    var isNetworkAvailable: Int? = null

    @CallSuper
    open fun fillAVPerformanceEventContext(context: AVPerformanceEventContext) {
        // Each assignment overwrites the field, even with null, so calling this twice leaves the
        // values from the later context.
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
        // cacheSize and cacheSizeBeforePlay (below) both take context.cacheSizeBeforePlay, so the
        // two keys carry the same number.
        cacheSize = context.cacheSizeBeforePlay
        // vid, queuePlayIndex, queuePlayCount, playReason and pauseReason are not declared in this
        // class; they come from BasePlayingEvent's hierarchy and are filled here as well.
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
