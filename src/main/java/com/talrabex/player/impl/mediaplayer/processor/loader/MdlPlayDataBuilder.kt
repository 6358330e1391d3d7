/*
 * Picks the first stream variant of a playable's video model that fits the play mode, the dash
 * setting, the quality rules and a caller-supplied cache threshold, then packages it as
 * MdlPlayData. buildMdlPlayData unwraps the playable's media source data, model info and
 * VideoModel, and returns null if any is absent. buildMdlPlayDataFromVideoModel walks the variants
 * in order, and buildMdlPlayDataFromVideoInfo applies the filters one at a time, logging why it
 * rejects a variant. The logger is the only state.
 */
package com.talrabex.player.impl.mediaplayer.processor.loader

import com.talrabex.player.api.mediaplayer.VideoModelMediaSourceData
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.toUserSelectedQuality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.ttmediaplayer.getMediaType
import com.talrabex.player.impl.logger.HostLogger
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoModel

open class MdlPlayDataBuilder {
    private val mLogger =
        HostLogger("playerMusicPlay", "MdlPlayDataBuilder")
    /**
     * A fixed (non-AUTO) user choice combined with the strict flag requires the variant to map to
     * exactly that choice. AUTO accepts any variant. A fixed choice without the flag accepts any
     * variant that Quality.compare ranks at or above the expected play quality.
     */
    private fun isQualityConditionSatisfied(
        videoModelQuality: Quality,
        videoModelMediaSourceData: VideoModelMediaSourceData
    ): Boolean {
        val userSelectedAudioQuality = videoModelMediaSourceData.userSelectedQuality
        val targetPlayQuality = videoModelMediaSourceData.expectedPlayQuality.quality
        if (userSelectedAudioQuality != UserSelectedQuality.AUTO && videoModelMediaSourceData.needConsistentWithSelectedQualityWhenNoAuto) {
            return userSelectedAudioQuality == videoModelQuality.toUserSelectedQuality()
        }
        return userSelectedAudioQuality == UserSelectedQuality.AUTO
                || Quality.compare(videoModelQuality, targetPlayQuality) >= 0
    }

    /**
     * 构造 [MdlPlayData] 的入口函数
     */
    fun buildMdlPlayData(
        playable: IPlayable?,
        playModeType: PlayModeType,
        cacheThresholdPredicate: (Float) -> Boolean
    ): MdlPlayData? {
        if (playable == null) {
            return null
        }
        // Each unwrap step short-circuits to null, so the caller cannot tell which piece was
        // missing.
        val videoModelMediaSourceData = playable.getSyncVideoModelMediaSourceData(
            playModeType = playModeType
        ) ?: return null
        val videoModelInfo =
            videoModelMediaSourceData.videoModelInfoWrapper.videoModelInfo ?: return null
        val videoModel = videoModelInfo.videoModel ?: return null
        return buildMdlPlayDataFromVideoModel(
            playable,
            videoModel,
            videoModelMediaSourceData,
            cacheThresholdPredicate,
            videoModelInfo,
            playModeType
        )
    }

    protected open fun buildMdlPlayDataFromVideoModel(
        playable: IPlayable,
        videoModel: VideoModel,
        videoModelMediaSourceData: VideoModelMediaSourceData,
        cacheThresholdPredicate: (Float) -> Boolean,
        videoModelInfo: VideoModelInfo,
        playModeType: PlayModeType
    ): MdlPlayData? {
        // A null videoRef or list skips the loop and yields null. List order sets priority: the
        // first variant that passes wins, even if a later one has more of its data cached.
        videoModel.videoRef?.videoInfoList?.forEach { videoInfo ->
            val mdlPlayData = buildMdlPlayDataFromVideoInfo(
                playable,
                videoInfo,
                videoModelMediaSourceData,
                cacheThresholdPredicate,
                videoModelInfo,
                playModeType
            )
            if (mdlPlayData != null) {
                return mdlPlayData
            }
        }
        return null
    }

    protected fun buildMdlPlayDataFromVideoInfo(
        playable: IPlayable,
        videoInfo: VideoInfo,
        videoModelMediaSourceData: VideoModelMediaSourceData,
        cacheThresholdPredicate: (Float) -> Boolean,
        videoModelInfo: VideoModelInfo,
        playModeType: PlayModeType
    ): MdlPlayData? {
        // dash 音源优化
        // enable_dash 的音源，必须是 dash 音：
        // 1、数据源 dash 与 enableDash 不匹配
        // 2、打开了 enableDash，但 mediaType 为空（普通 url）
        val isDashSource = videoModelMediaSourceData.isDashSource

        // Neither side of this check depends on videoInfo, so a mismatch rejects every variant.
        // For dash sources, a variant with no media type is rejected; an audio variant is kept
        // only in ONLY_AUDIO mode, and a non-audio variant only outside that mode.
        if (isDashSource != playable.enableDash()) {
            return null
        }
        // isDashSource 且没命中音频特化模式
        if (isDashSource && (videoInfo.getMediaType()?.isAudio ?: return null) != (playModeType == PlayModeType.ONLY_AUDIO)) {
            return null
        }
        val targetPlayQuality = videoModelMediaSourceData.expectedPlayQuality.quality
        val userSelectedAudioQuality = videoModelMediaSourceData.userSelectedQuality
        // For a dash audio variant, the checks below therefore test the expected play quality
        // rather than the variant's own quality and definition; a null result rejects the variant
        // with an error log.
        val videoModelQuality =
            // audio dash 音源的等级使用期望等级，无论 videoModel 下发的等级是什么样的
            if (isDashSource && videoInfo.getMediaType() == AVMediaType.MEDIA_AUDIO) targetPlayQuality
            else Quality.of(videoInfo.mQuality, videoInfo.mDefinition)
        if (videoModelQuality == null) {
            mLogger.e {
                "buildMdlPlayDataFromVideoInfo(), invalid quality or definition, quality: " +
                        "${videoInfo.mQuality}, definition: ${videoInfo.mDefinition}, playable: $playable"
            }
            return null
        }
        // This runs before the quality rules and the cache lookup, so a variant the playable
        // cannot play never queries the engine cache.
        if (!playable.canPlay(quality = videoModelQuality)) {
            mLogger.d {
                "buildMdlPlayDataFromVideoInfo(), can not play quality: $videoModelQuality, playable: $playable"
            }
            return null
        }
        if (!isQualityConditionSatisfied(
                videoModelQuality = videoModelQuality,
                videoModelMediaSourceData = videoModelMediaSourceData
            )
        ) {
            mLogger.d {
                "buildMdlPlayDataFromVideoInfo(), quality condition not satisfied. " +
                    "videoModelQuality: $videoModelQuality, targetPlayQuality: $targetPlayQuality, " +
                    "userSelectedAudioQuality: $userSelectedAudioQuality, playable: $playable"
            }
            return null
        }
        // Cache info is looked up by the variant's file hash; a null result rejects the variant.
        val cacheInfo = TTVideoEngine.getCacheInfo(videoInfo.mFileHash)
        if (cacheInfo == null) {
            mLogger.d {
                "buildMdlPlayDataFromVideoInfo(), cacheInfo is null. " +
                    "videoModelQuality: $videoModelQuality, targetPlayQuality: $targetPlayQuality, " +
                    "userSelectedAudioQuality: $userSelectedAudioQuality, playable: $playable"
            }
            return null
        }
        val mediaSize = cacheInfo.mMediaSize
        val cacheSize = cacheInfo.mCacheSizeFromZero
        // The ratio is the bytes cached from offset zero divided by the full media size; for
        // example, 3,000,000 of 4,000,000 gives 0.75. A zero media size gives 0 instead of
        // dividing by zero, and the caller's predicate alone decides whether the ratio is enough.
        val cacheRatio = if (mediaSize != 0L) cacheSize.toFloat() / mediaSize else 0F
        if (!cacheThresholdPredicate.invoke(cacheRatio)) {
            mLogger.d {
                "buildMdlPlayDataFromVideoInfo(), cache size not  satisfied. " +
                    "videoModelQuality: $videoModelQuality, targetPlayQuality: $targetPlayQuality, " +
                    "userSelectedAudioQuality: $userSelectedAudioQuality, " +
                    "cacheRatio: $cacheRatio, playable: $playable"
            }
            return null
        }
        // 3 对应码率字段
        val bitRate = videoInfo.getValueInt(3)
        return MdlPlayData(
            quality = videoModelQuality,
            userSelectedQuality = userSelectedAudioQuality,
            videoModelInfo = videoModelInfo,
            cacheRatio = cacheRatio,
            cacheInfo = cacheInfo,
            bitRate = bitRate
        )
    }
}
