/*
 * Collects playback performance details for one queue item and turns them into a JSONObject on
 * request. The details cover codec, decoding, resolution, quality, cache, queue position, and play
 * or pause reasons. Callers set fields one at a time, or copy a whole context across with update,
 * then read eventContent when the event is sent. eventContent is a getter, so each read builds a
 * new JSONObject from the field values at that moment. The class is open, and its eventName is an
 * empty string that a subclass can override.
 */
package com.talrabex.player.api.tea.queueitem.performance

import com.google.gson.annotations.SerializedName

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
 * step. The SerializedName values are the keys that appear in the reported content.
 */
open class AVPerformanceEventContext : IQueueItemEventContext {
    @SerializedName("codec_profile")
    var codecProfile: Int? = null

    @SerializedName("play_session_id")
    var playSessionId: String? = null

    @SerializedName("encoded_user_tag")
    var encodedUserTag: String? = null


    @SerializedName("vid")
    var vid: String? = null

    @SerializedName("clip_vid")
    var clipVid: String? = null

    @SerializedName("codec_format")
    var codecFormat: CodecFormat? = null

    @SerializedName("is_hardware_decode")
    var isHardwareDecode: Int? = null

    @SerializedName("width")
    var width: Int? = null

    @SerializedName("height")
    var height: Int? = null

    @SerializedName("play_effect")
    var playEffect: String? = null

    @SerializedName("queue_id")
    var queueId: String? = null

    @SerializedName("queue_type")
    var queueType: String? = null

    @SerializedName("queue_name")
    var queueName: String? = null

    @SerializedName("sub_queue_type")
    var subQueueType: String? = null

    /**
     * Qualities here are plain strings, unlike the typed Quality and UserSelectedQuality values in
     * the play and over contexts, so callers must convert before assigning.
     */
    @SerializedName("user_selected_quality")
    var userSelectedQuality: String? = null

    @SerializedName("play_quality")
    var playQuality: String? = null

    @SerializedName("target_quality")
    var targetQuality: String? = null

    @SerializedName("play_bitrate")
    var playBitrate: Int? = null

    @SerializedName("preload_quality")
    var preloadQuality: String? = null

    @SerializedName("preload_quality_disable_type")
    var preloadQualityDisableType: String? = null

    @SerializedName("video_model_bitrate")
    var videoModelBitrate: Int? = null

    @SerializedName("player_info_status")
    var playerInfoStatus: PlayerInfoStatus? = null

    /**
     * cacheSizeBeforePlay and mediaSize are Long, unlike the Int counters, so sizes beyond the Int
     * range still fit.
     */
    @SerializedName("cache_size_before_play")
    var cacheSizeBeforePlay: Long? = null

    @SerializedName("media_size")
    var mediaSize: Long? = null

    @SerializedName("is_vid_degrade_play")
    var isVidDegradePlay: Int? = null

    @SerializedName("queue_play_index")
    var queuePlayIndex: Int? = null

    @SerializedName("queue_play_count")
    var queuePlayCount: Int? = null

    @SerializedName("is_pre_render")
    var isPreRender: Int? = null

    @SerializedName("is_preview")
    var isPreview: Int? = null

    @SerializedName("cache_type")
    var cacheType: AVCacheType? = null

    @SerializedName("play_reason")
    var playReason: String? = null

    @SerializedName("pause_reason")
    var pauseReason: String? = null

    @SerializedName("is_super_resolution")
    var isSuperResolution: Int? = null

    @SerializedName("sr_result")
    var srResult: Int? = null

    @SerializedName("video_fps")
    var videoFps: Float? = null

    @SerializedName("video_model_type")
    var videoModelType: String? = null

    @SerializedName("is_dash_source")
    var isDashSource: Int? = null

    /**
     * playerSubType, playActionType, codecFormat, cacheType and playerInfoStatus hold typed values
     * rather than strings, so their reported form depends on how JSONUtil writes those types.
     */
    @SerializedName("player_sub_type")
    var playerSubType: PlayerSubType? = null

    @SerializedName("play_action_type")
    var playActionType: PlayAction? = null

    @SerializedName("media_tag_name")
    var mediaTagName: String? = null

    /**
     * mediaDuration and cachedDuration are Int, while QueueFinishEventContext and
     * BaseOverEventContext use Long for their durations.
     */
    @SerializedName("media_duration")
    var mediaDuration: Int? = null

    @SerializedName("cached_duration")
    var cachedDuration: Int? = null

    /**
     * Serializes this object through JSONUtil, so the SerializedName annotations above decide the keys.
     */
    override val eventContent: JSONObject get() = JSONUtil.toJSONObject(this)

    /**
     * An override stays open in Kotlin, so a subclass can give its own name; this base class
     * reports the empty string.
     */
    override val eventName: String get() = ""

    /**
     * Copies every one of the 42 fields from context into this object, including nulls, so a null
     * in context clears the value here rather than keeping it; nothing is merged. Any new field
     * must also be added here, or update will leave its old value in place. Passing this object
     * itself leaves it unchanged.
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
