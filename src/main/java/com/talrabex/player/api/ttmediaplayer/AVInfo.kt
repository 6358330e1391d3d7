/*
 * Holds mutable details about one media item and its playback: identity, cache, quality, codec,
 * size, render and engine state. Fields marked @Volatile, such as currentDataTime, width, height
 * and engineState, give threads that read them the latest write without further locking.
 * usedVideoInfo derives one stream from usedVideoInfos, reading isDash and isRadioMode each time
 * it is called.
 */
package com.talrabex.player.api.ttmediaplayer

import com.talrabex.player.api.mediaplayer.cache.AVCacheType
import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.ss.ttvideoengine.model.VideoInfo

class AVInfo {
    var mediaType: AVMediaType? = null

    var mediaTag: PlayerMediaTag? = null

    var playModeType: PlayModeType? = null

    var vid: String? = null

    var cacheType: AVCacheType? = null

    /**
     * Defaults to -1, unlike the other size fields, which start at 0.
     */
    var mediaSize: Long = -1L

    var mediaResType: MediaResType? = null

    var targetQuality: Quality? = null

    var preloadQuality: Quality? = null

    var playQuality: Quality? = null

    var isVidDegradePlay: Boolean? = null

    var preloadQualityDisableType: String? = null

    var playBitrate: Long? = null

    var audioCodecId: Int? = null

    var audioCodecProfile: Int? = null

    var videoCodecId: Int? = null

    var videoCodecProfile: Int? = null

    var videoCodecType: Int? = null

    /**
     * 起播缓存视频信息
     */
    var usedVideoInfos: List<VideoInfo>? = null

    /**
     * 当前真实播放位置
     */
    @Volatile
    var currentDataTime: Long = 0

    /**
     * 起播前缓存Size
     */
    var cacheSizeBeforePlay: Long = 0

    /**
     * 用户选择清晰度
     */
    var userSelectedQuality: UserSelectedQuality? = null

    @Volatile
    var height: Int = 0

    @Volatile
    var width: Int = 0

    var businessMediaType: String? = null

    var playerInfoStatus: String? = null

    @Volatile
    var qualityType: Int = 0

    @Volatile
    var playerType: Int = 0

    @Volatile
    var hwDecErrReason: Int = 0

    @Volatile
    var textureRender: Int = 0

    @Volatile
    var videoFps: Float? = null

    @Volatile
    var videoModel: IVideoModel? = null

   //TRACEID
    @Volatile
    var traceId: String? = null

    @Volatile
    var playedBytesSize: Long = 0

    var srResult: Int? = null

    var isPreRender: Boolean? = null

    var isSuperResolution: Boolean? = null

    var isRadioMode: Boolean = false

    var isDash: Boolean = false

    @Volatile
    var metricsInfo: MetricsInfo? = null

    @Volatile
    var engineState: Int = 0

    var queueType: String? = null

    /**
     * Recomputed on each read. For DASH it picks the first audio entry in radio mode and the first
     * video entry otherwise. For example, with infos [video, audio] and isRadioMode true, it
     * returns the audio entry. It is null when usedVideoInfos is null or nothing matches.
     */
    val usedVideoInfo: VideoInfo?
        get() = if (isDash) {
            if (isRadioMode) {
                usedVideoInfos?.firstOrNull { it.getMediaType() == AVMediaType.MEDIA_AUDIO }
            } else {
                usedVideoInfos?.firstOrNull { it.getMediaType() == AVMediaType.MEDIA_VIDEO }
            }
        } else {
            // Non-DASH media has a single stream. firstOrNull() yields null on an empty list.
            usedVideoInfos?.firstOrNull()
        }
}
