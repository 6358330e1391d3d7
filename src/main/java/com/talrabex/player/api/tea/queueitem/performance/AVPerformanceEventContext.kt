package com.talrabex.player.api.tea.queueitem.performance

import json.JsonName

import com.talrabex.player.api.mediaplayer.cache.AVCacheType
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.tea.CodecFormat
import com.talrabex.player.api.tea.PlayAction
import com.talrabex.player.api.tea.queueitem.IQueueItemEventContext
import com.talrabex.player.impl.util.JSONUtil

import org.json.JSONObject

/**
 * Every field is a nullable var that starts at null, so callers can fill in the context step by
 * step. The JsonName values are the keys that appear in the reported content.
 */
open class AVPerformanceEventContext : IQueueItemEventContext {
    @JsonName("codec_profile")
    var codecProfile: Int? = null

    @JsonName("play_session_id")
    var playSessionId: String? = null

    @JsonName("encoded_user_tag")
    var encodedUserTag: String? = null


    @JsonName("vid")
    var vid: String? = null

    @JsonName("clip_vid")
    var clipVid: String? = null

    @JsonName("codec_format")
    var codecFormat: CodecFormat? = null

    @JsonName("is_hardware_decode")
    var isHardwareDecode: Int? = null

    @JsonName("width")
    var width: Int? = null

    @JsonName("height")
    var height: Int? = null

    @JsonName("play_effect")
    var playEffect: String? = null

    @JsonName("queue_id")
    var queueId: String? = null

    @JsonName("queue_type")
    var queueType: String? = null

    @JsonName("queue_name")
    var queueName: String? = null

    @JsonName("sub_queue_type")
    var subQueueType: String? = null

    @JsonName("user_selected_quality")
    var userSelectedQuality: String? = null

    @JsonName("play_quality")
    var playQuality: String? = null

    @JsonName("target_quality")
    var targetQuality: String? = null

    @JsonName("play_bitrate")
    var playBitrate: Int? = null

    @JsonName("preload_quality")
    var preloadQuality: String? = null

    @JsonName("preload_quality_disable_type")
    var preloadQualityDisableType: String? = null

    @JsonName("video_model_bitrate")
    var videoModelBitrate: Int? = null

    @JsonName("player_info_status")
    var playerInfoStatus: PlayerInfoStatus? = null

    @JsonName("cache_size_before_play")
    var cacheSizeBeforePlay: Long? = null

    @JsonName("media_size")
    var mediaSize: Long? = null

    @JsonName("is_vid_degrade_play")
    var isVidDegradePlay: Int? = null

    @JsonName("queue_play_index")
    var queuePlayIndex: Int? = null

    @JsonName("queue_play_count")
    var queuePlayCount: Int? = null

    @JsonName("is_pre_render")
    var isPreRender: Int? = null

    @JsonName("is_preview")
    var isPreview: Int? = null

    @JsonName("cache_type")
    var cacheType: AVCacheType? = null

    @JsonName("play_reason")
    var playReason: String? = null

    @JsonName("pause_reason")
    var pauseReason: String? = null

    @JsonName("is_super_resolution")
    var isSuperResolution: Int? = null

    @JsonName("sr_result")
    var srResult: Int? = null

    @JsonName("video_fps")
    var videoFps: Float? = null

    @JsonName("video_model_type")
    var videoModelType: String? = null

    @JsonName("is_dash_source")
    var isDashSource: Int? = null

    @JsonName("player_sub_type")
    var playerSubType: PlayerSubType? = null

    @JsonName("play_action_type")
    var playActionType: PlayAction? = null

    @JsonName("media_tag_name")
    var mediaTagName: String? = null

    @JsonName("media_duration")
    var mediaDuration: Int? = null

    @JsonName("cached_duration")
    var cachedDuration: Int? = null

    /**
     * Serializes this object through JSONUtil, so the JsonName annotations above decide the keys.
     */
    override fun getEventContent(): JSONObject = JSONUtil.toJSONObject(this)

    /**
     * Returns an empty event name. The class is open, so a subclass can override it.
     */
    override fun getEventName(): String = ""

    /**
     * Copies every field from context, nulls included, so this is a full overwrite rather than a
     * merge. A field that is set here but null in context ends up null. Any property added to the
     * class must also be copied here, or update leaves it holding its old value. Passing this
     * object to itself changes nothing.
     */
    fun update(context: AVPerformanceEventContext) {
        playSessionId = context.playSessionId
        vid = context.vid
        clipVid = context.clipVid
        queueId = context.queueId
        queueType = context.queueType
        subQueueType = context.subQueueType
        codecFormat = context.codecFormat
        isHardwareDecode = context.isHardwareDecode
        codecProfile = context.codecProfile
        playBitrate = context.playBitrate
        videoModelBitrate = context.videoModelBitrate
        cacheSizeBeforePlay = context.cacheSizeBeforePlay
        mediaSize = context.mediaSize
        userSelectedQuality = context.userSelectedQuality
        playQuality = context.playQuality
        targetQuality = context.targetQuality
        encodedUserTag = context.encodedUserTag
        playEffect = context.playEffect
        playerInfoStatus = context.playerInfoStatus
        isVidDegradePlay = context.isVidDegradePlay
        cacheType = context.cacheType
        queuePlayCount = context.queuePlayCount
        queuePlayIndex = context.queuePlayIndex
        preloadQuality = context.preloadQuality
        preloadQualityDisableType = context.preloadQualityDisableType
        playReason =context.playReason
        pauseReason = context.pauseReason
        isPreview = context.isPreview
        isPreRender = context.isPreRender
        width = context.width
        height = context.height
        isSuperResolution = context.isSuperResolution
        srResult = context.srResult
        queueName = context.queueName
        videoFps = context.videoFps
        videoModelType = context.videoModelType
        isDashSource = context.isDashSource
        playerSubType = context.playerSubType
        playActionType = context.playActionType
        mediaTagName = context.mediaTagName
        mediaDuration = context.mediaDuration
        cachedDuration = context.cachedDuration
    }
}
