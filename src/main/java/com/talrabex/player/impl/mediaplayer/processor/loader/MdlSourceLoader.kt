/*
 * Picks which cached quality of a playable to hand to the player engine and wraps it as an engine
 * data source. buildEngineSourceIfCacheSatisfied asks the inherited builder for play data, and
 * that builder reaches the overridden buildMdlPlayDataFromVideoModel. There, per-bid config picks
 * the max-cache-ratio strategy, the shortest-play-through strategy or the base class behaviour.
 * Both local strategies first return the highest-bitrate fully cached quality if one exists. The
 * shortest-play-through strategy falls back to max cache ratio when it cannot read a usable speed
 * or the network is unavailable.
 */
package com.talrabex.player.impl.mediaplayer.processor.loader

import com.talrabex.player.api.mediaplayer.IEngineDataSource
import com.talrabex.player.api.mediaplayer.VideoModelMediaSourceData
import com.talrabex.player.api.mediaplayer.config.getPlayStartMediaCacheOptConfig
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.mediaplayer.superresolution.SuperResolutionStrategy
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.util.NetworkSpeedManager
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.mediaplayer.superresolution.DefaultSuperResolutionStrategy
import com.talrabex.player.impl.util.NetworkManager
import com.talrabex.player.impl.util.byteToKB
import com.talrabex.player.impl.util.isTrue
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoModel

/**
 * mBid is used both for the config lookups and as the bid of every MdlSource built here.
 */
class MdlSourceLoader(
    private val mBid: String,
    private val mSuperResolutionStrategy: SuperResolutionStrategy = DefaultSuperResolutionStrategy()
) : MdlPlayDataBuilder() {
    private val mLogger = HostLogger("playerMusicPlay", "MdlSourceLoader")

    /**
     * Returns null when playable is null or no play data is produced; otherwise the source is
     * always tagged FROM_CACHE, and the same predicate is handed down to the per-quality builders.
     */
    fun buildEngineSourceIfCacheSatisfied(playable: IPlayable?, playModeType: PlayModeType, cacheThresholdPredicate: (Float) -> Boolean): IEngineDataSource? {
        val idPlayable = playable ?: return null
        val mdlPlayData = buildMdlPlayData(idPlayable, playModeType = playModeType, cacheThresholdPredicate = cacheThresholdPredicate)
        mLogger.i {  "buildEngineSourceIfCacheSatisfied, playable: $playable, mdlPlayData: $mdlPlayData" }
        // Inside run, videoModelInfo, quality and userSelectedQuality come from mdlPlayData, while
        // the playable fields come from the non-null idPlayable.
        return mdlPlayData?.run {
            MdlSource(
                mBid = mBid,
                mTag = idPlayable.engineLogTag,
                mPlayable = idPlayable,
                mVideoModelInfo = videoModelInfo,
                mPlayerInfoStatus = PlayerInfoStatus.FROM_CACHE,
                mPlayQuality = quality,
                mUserSelectedQuality = userSelectedQuality,
                mPlayStartTime = idPlayable.getPlayStartTime(true),
                mMediaType = idPlayable.getMediaType(),
                mSrResult = mSuperResolutionStrategy.getSuperResolutionResult(idPlayable, videoModelInfo.isDashPlayerInfo()),
                mQueueType = playable.queueType,
                mTargetPlayModeType = playModeType,
                mMediaTag = playable.playerMediaTag,
            )
        }
    }

    override fun buildMdlPlayDataFromVideoModel(
        playable: IPlayable,
        videoModel: VideoModel,
        videoModelMediaSourceData: VideoModelMediaSourceData,
        cacheThresholdPredicate: (Float) -> Boolean,
        videoModelInfo: VideoModelInfo,
        playModeType: PlayModeType
    ): MdlPlayData? {
        // The config is read separately for each branch; the max-cache-ratio check comes first, so
        // it takes precedence when both flags are set.
        return if (getPlayStartMediaCacheOptConfig(bid = mBid)?.isSelectMaxCacheRatioQuality().isTrue()) {
            buildMaxCacheRatioQuality(
                playable,
                videoModel,
                videoModelMediaSourceData,
                cacheThresholdPredicate,
                videoModelInfo,
                playModeType
            )
        } else if (getPlayStartMediaCacheOptConfig(bid = mBid)?.isSelectMiniFullPlayTimeQuality().isTrue()) {
            buildMiniFullPlayTimeQuality(
                playable,
                videoModel,
                videoModelMediaSourceData,
                cacheThresholdPredicate,
                videoModelInfo,
                playModeType
            )
        } else {
            super.buildMdlPlayDataFromVideoModel(
                playable,
                videoModel,
                videoModelMediaSourceData,
                cacheThresholdPredicate,
                videoModelInfo,
                playModeType
            )
        }
    }

    private fun buildMaxCacheRatioQuality(
        playable: IPlayable,
        videoModel: VideoModel,
        videoModelMediaSourceData: VideoModelMediaSourceData,
        cacheThresholdPredicate: (Float) -> Boolean,
        videoModelInfo: VideoModelInfo,
        playModeType: PlayModeType
    ): MdlPlayData? {
        // With six positional arguments this call matches only the inherited builder, not the
        // private overload, so entries carry no play-through estimate; qualities for which it
        // returns null are dropped.
        val playDataList = videoModel.videoRef?.videoInfoList?.mapNotNull { videoInfo ->
            buildMdlPlayDataFromVideoInfo(
                playable,
                videoInfo,
                videoModelMediaSourceData,
                cacheThresholdPredicate,
                videoModelInfo,
                playModeType
            )
        }?.toMutableList()

        if (playDataList.isNullOrEmpty()) {
            return null
        }

        // A fully cached quality needs no download, so it wins before any ratio comparison.
        val fullCachedHighestQualityPlayData = getFullCachedHighestQualityPlayData(playDataList)
        if (fullCachedHighestQualityPlayData != null) {
            mLogger.i { "buildMaxCacheRatioQuality, fullCachedHighestQualityData != nullplayable: $playable, fullCachedHighestQualityData: $fullCachedHighestQualityPlayData" }
            return fullCachedHighestQualityPlayData
        }

        if (playDataList.size > 1) {
            // Example: ratios 0.3, 0.8, 0.5 give 0.8 first; the sort is stable, so equal ratios
            // keep the order of videoInfoList.
            playDataList.sortByDescending { it.cacheRatio }
        }
        val target = playDataList.firstOrNull()

        mLogger.i { "buildMaxCacheRatioQualityplayable: $playable, target: $target" }
        return target
    }

    private fun buildMiniFullPlayTimeQuality(
        playable: IPlayable,
        videoModel: VideoModel,
        videoModelMediaSourceData: VideoModelMediaSourceData,
        cacheThresholdPredicate: (Float) -> Boolean,
        videoModelInfo: VideoModelInfo,
        playModeType: PlayModeType
    ): MdlPlayData? {
        // The speed is truncated to Int, so a reading of 0.7 KB becomes 0 and takes the fallback
        // below.
        val internetSpeedKB = NetworkSpeedManager.getSpeed(NetworkSpeedManager.SpeedUnit.KB).toInt()
        if (internetSpeedKB <= 0 || !NetworkManager.isNetworkAvailable()) {
            mLogger.i { "buildMiniFullPlayTimeQuality, bad network, buildMaxCacheRatioQuality playable: $playable" }
            return buildMaxCacheRatioQuality(
                playable,
                videoModel,
                videoModelMediaSourceData,
                cacheThresholdPredicate,
                videoModelInfo,
                playModeType
            )
        }

        // The named internetSpeedKB argument selects the private overload, which attaches the
        // estimated play-through duration or drops the quality.
        val playDataList = videoModel.videoRef?.videoInfoList?.mapNotNull { videoInfo ->
            buildMdlPlayDataFromVideoInfo(
                playable,
                videoInfo,
                videoModelMediaSourceData,
                cacheThresholdPredicate,
                videoModelInfo,
                internetSpeedKB = internetSpeedKB,
                playModeType = playModeType
            )
        }?.toMutableList()

        if (playDataList.isNullOrEmpty()) {
            return null
        }

        val fullCachedHighestQualityPlayData = getFullCachedHighestQualityPlayData(playDataList)
        if (fullCachedHighestQualityPlayData != null) {
            // Same preference as in buildMaxCacheRatioQuality: the highest-bitrate fully cached
            // entry is returned without comparing durations.
            mLogger.i { "buildMiniFullPlayTimeQuality, fullCachedHighestQualityData != nullplayable: $playable, fullCachedHighestQualityData: $fullCachedHighestQualityPlayData" }
            return fullCachedHighestQualityPlayData
        }

        if (playDataList.size > 1) {
            // The shortest estimate wins; the filter below compares floats exactly, so only
            // identical estimates count as ties.
            playDataList.sortBy { it.fullPlayDur }
        }
        var target = playDataList.firstOrNull()
        // The filtered list always holds at least target itself, so target is replaced only by a
        // tied entry with a higher cache ratio.
        playDataList.filter { it.fullPlayDur == target?.fullPlayDur }.toMutableList().run {
            sortByDescending { it.cacheRatio }
            firstOrNull()?.let { target = it }
        }

        mLogger.i { "buildMiniFullPlayTimeQuality, playable: $playable, target: $target" }
        return target
    }

    private fun buildMdlPlayDataFromVideoInfo(
        playable: IPlayable,
        videoInfo: VideoInfo,
        videoModelMediaSourceData: VideoModelMediaSourceData,
        cacheThresholdPredicate: (Float) -> Boolean,
        videoModelInfo: VideoModelInfo,
        internetSpeedKB: Int,
        playModeType: PlayModeType
    ): MdlPlayDataWithFullPlayDur? {
        // A null from the base builder removes this quality from the candidate list.
        val mdlPlayData = super.buildMdlPlayDataFromVideoInfo(
            playable,
            videoInfo,
            videoModelMediaSourceData,
            cacheThresholdPredicate,
            videoModelInfo,
            playModeType
        ) ?: return null

        // Returns null when size, speed or bitrate are not positive, so these qualities also drop
        // out of the list.
        return mdlPlayData.toMdlPlayDataWithFullPlayDur(internetSpeedKB)
    }

    // Estimates the time until the media can play through to its end, from the cached bytes and the current download speed.
    private fun MdlPlayData.toMdlPlayDataWithFullPlayDur(internetSpeedKB: Int): MdlPlayDataWithFullPlayDur? {
        // Each guard returns null so that none of the divisions below uses a zero or negative
        // divisor.
        val mediaSizeKB = cacheInfo.mMediaSize.toFloat().byteToKB()
        if (mediaSizeKB <= 0) {
            return null
        }
        if (internetSpeedKB <= 0) {
            return null
        }
        if (bitRate <= 0) {
            return null
        }

        val cacheSizeKB = cacheInfo.mCacheSizeFromZero.toFloat().byteToKB()
        // Dividing by 8 turns the bit rate into bytes per unit time before conversion, so sizes
        // and rates share KB units.
        val bitRateKB = (bitRate / 8F).byteToKB()
        val videoPlayDurMs = mediaSizeKB / bitRateKB

        // If the download keeps pace with playback, the play-through time is just the media's play
        // length.
        val fullPlayDur = if (internetSpeedKB >= bitRateKB) {
            videoPlayDurMs
        } else {
            // Playback drains the cache at bitRateKB minus internetSpeedKB per unit time. Example:
            // media 4000, bitrate 100, speed 50, cache 1000 gives a play length of 40 and a cache
            // that lasts 20.
            var cacheDownloadDur = cacheSizeKB / (bitRateKB - internetSpeedKB)
            if (cacheDownloadDur > videoPlayDurMs) {
                // The cache outlasts playback, so play length is the bound.
                videoPlayDurMs
            } else {
                // Continuing the example, 4000 - 100*20 = 2000 KB remain, taking 2000/50 = 40
                // more, so the result is 20 + 40 = 60.
                val downloadSize = (mediaSizeKB - bitRateKB * cacheDownloadDur)
                val normalDownloadDur = downloadSize / internetSpeedKB
                cacheDownloadDur + normalDownloadDur
            }
        }
        return toMdlPlayDataWithFullPlayDur(fullPlayDur)
    }

    private fun getFullCachedHighestQualityPlayData(playDataList: List<MdlPlayData>): MdlPlayData? {
        return playDataList.run {
            // Only entries whose cache ratio is at least 1 qualify; maxByOrNull returns the first
            // entry with the highest bitrate and null when none qualify.
            filter {
                it.cacheRatio >= 1
            }.maxByOrNull { it.bitRate }
        }
    }

    /**
     * Copies every field of the play data unchanged and adds only the computed duration.
     */
    private fun MdlPlayData.toMdlPlayDataWithFullPlayDur(fullPlayDur: Float): MdlPlayDataWithFullPlayDur {
        return MdlPlayDataWithFullPlayDur(
            quality = quality,
            userSelectedQuality = userSelectedQuality,
            videoModelInfo = videoModelInfo,
            cacheRatio = cacheRatio,
            bitRate = bitRate,
            cacheInfo = cacheInfo,
            fullPlayDur = fullPlayDur
        )
    }

}
