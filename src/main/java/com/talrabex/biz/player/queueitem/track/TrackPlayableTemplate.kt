/*
 * Supplies the track-specific behaviour for a player queue item: choosing playback quality,
 * building media source data, start time, volume, preview checks, preload tasks and conversion
 * from feed items. Quality is chosen in two stages. First, the user's preferred quality is stepped
 * down through the downgrade map until the track can play it. Then it is snapped to the best bit
 * rate the track actually lists at or below that target. getPlayQuality may then swap that
 * candidate for the preloaded quality. Media source data is built synchronously from the track's
 * current info; the async path reloads the track from MediaRepo, updates it in place, and rebuilds
 * that same sync data.
 */
package com.talrabex.biz.player.queueitem.track

import android.util.ArrayMap

import com.talrabex.biz.media.MediaRepo
import com.talrabex.biz.membership.membershipCenter
import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.biz.player.mediaplayer.quality.config.auto.AutoQualitySettingsConfig
import com.talrabex.biz.player.mediaplayer.quality.toQuality
import com.talrabex.biz.player.mediaplayer.volumebalance.VolumeBalanceConfig
import com.talrabex.biz.playing.player.queueitem.track.LoadTrackContext
import com.talrabex.biz.playing.player.queueitem.track.PreviewContext
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.biz.playing.player.queueitem.track.getVideoModelInfo
import com.talrabex.biz.playing.player.queueitem.track.toTrackPlayable
import com.talrabex.music.biz.common.api.collect.media.getCollectState
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.player.queueitem.BaseQueueItemTemplate
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.music.common.idl.entity.feed.NetFeedItem
import com.talrabex.music.common.idl.entity.player.NetBitRate
import com.talrabex.music.common.idl.entity.player.NetVolumeInfo
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.sync.CollectState
import com.talrabex.player.api.mediaplayer.LocalMediaSourceData
import com.talrabex.player.api.mediaplayer.VideoModelMediaSourceData
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.preload.BasePreloadTask
import com.talrabex.player.api.preload.PreloadMediaType
import com.talrabex.player.api.preload.PreloadTaskContext
import com.talrabex.player.api.quality.PlayQuality
import com.talrabex.player.api.quality.PreloadQualityDisableType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.quality.toUserSelectedQuality
import com.talrabex.player.api.queue.item.VolumeInfo
import com.ss.ttvideoengine.model.VideoModel

import io.reactivex.Single

class TrackPlayableTemplate : BaseQueueItemTemplate<TrackPlayable>() {

    private val mHostLogger = HostLogger("TrackPlayableTemplate", "TrackPlayableTemplate")

    /**
     * Delegates to the track, using the item's own preview context, so the answer depends on
     * whether the item is currently being treated as a preview.
     */
    override fun canPlay(queueItem: TrackPlayable, quality: Quality): Boolean {
        return with(queueItem) { track.canPlayQuality(previewContext, quality) }
    }

    override fun getAsyncVideoModelMediaSourceData(
        queueItem: TrackPlayable,
        playModeType: PlayModeType
    ): Single<VideoModelMediaSourceData>? {
        // The two preview flags are read once, up front. When they agree, existing track info is
        // trusted and any sync data is returned without a repository call.
        val isPreviewBeforeRequest = queueItem.isPreview
        val isCandidatePreviewBeforeRequest = queueItem.isCandidatePreview
        if (isPreviewBeforeRequest == isCandidatePreviewBeforeRequest) {
            val sync = getSyncVideoModelMediaSourceData(queueItem, playModeType)
            if (sync != null) {
                mHostLogger.i("getAsyncVideoModelMediaSourceData, cache queueItem: $queueItem, data: $sync, isPreviewBeforeRequest: $isPreviewBeforeRequest, isCandidatePreviewBeforeRequest: $isCandidatePreviewBeforeRequest")
                return Single.just(sync)
            }
        }
        // True only when the flags differ, which is also the only case where the sync shortcut was
        // skipped by the flag check. If the flags agree but sync data was null, the reload is not
        // forced.
        val forceServer = isPreviewBeforeRequest != isCandidatePreviewBeforeRequest
        val context = LoadTrackContext(queueItem.cardContext)
        mHostLogger.i("getAsyncVideoModelMediaSourceData, from mediaRepo queueItem: $queueItem, forceServer: $forceServer, isPreviewBeforeRequest: $isPreviewBeforeRequest, isCandidatePreviewBeforeRequest: $isCandidatePreviewBeforeRequest")
        // Yields null when there is no MediaRepo plugin for the current user or when loadTrack
        // itself returns null.
        return UserLifecyclePluginStore.getPlugin(MediaRepo::class.java)?.let { mediaRepo ->
            val getTrack = mediaRepo.loadTrack(queueItem.track, context, forceServer)
            // The loaded track is merged into the queue item before rebuilding. If the rebuilt
            // data is still null, the Single fails with an exception instead of emitting null.
            getTrack?.map { track ->
                queueItem.track.update(track)
                return@map getSyncVideoModelMediaSourceData(queueItem, playModeType)
                    ?: throw Exception("MediaRepo getTrack: $track, source data is null")
            }
        }
    }

    override fun getCandidatePlayQuality(
        queueItem: TrackPlayable,
        playModeType: PlayModeType,
        isDashSource: Boolean
    ): Quality? {
        // playModeType and isDashSource are not used; the candidate depends only on the track, its
        // preview context and the request id used in logging.
        return with(queueItem) { getCandidatePlayQuality(track, previewContext, requestId) }
    }

    override fun getCollectState(queueItem: TrackPlayable): CollectState {
        return queueItem.track.getCollectState()
    }

    /**
     * Tracks never offer local file source data, so callers must use the video model paths.
     */
    override fun getLocalMediaSourceData(queueItem: TrackPlayable): LocalMediaSourceData? {
        return null
    }

    override fun getPlayQuality(
        queueItem: TrackPlayable,
        playModeType: PlayModeType,
        isDashSource: Boolean
    ): PlayQuality? {
        // No candidate means no play quality at all.
        val candidatePlayQuality = getCandidatePlayQuality(queueItem, playModeType, isDashSource) ?: return null

        // 播放质量可能会发生变化的情况
        if (!AutoQualitySettingsConfig.enableInternetSpeedOpt()) {
            return PlayQuality(candidatePlayQuality, null)
        }
        // 权益不允许预缓存，播放质量为候选质量
        if (queueItem.isPreloadQualityDisableByEntitlement()) {
            return PlayQuality(candidatePlayQuality, PreloadQualityDisableType.ENTITLEMENT)
        }
        // 播放质量等于预缓存质量时，使用预缓存质量播放
        val preloadQuality = queueItem.getPreloadQuality(PlayModeType.DEFAULT)
        if (preloadQuality == null || candidatePlayQuality == preloadQuality) {
            return PlayQuality(candidatePlayQuality, null)
        }
        // 播放质量不等于预缓存质量时，仅在以下条件同时满足下才重新选择播放质量为预缓存质量，否则还是为候选质量
        // 1. 用户偏好半高为“自动”
        if (QualityManager.getUserSelectedQuality() != UserSelectedQuality.AUTO) {
            return PlayQuality(candidatePlayQuality, PreloadQualityDisableType.NOT_USER_SELECTED_QUALITY)
        }
        // 2. 预缓存达到一定大小
        if (queueItem.getCachedSize(preloadQuality, PlayModeType.DEFAULT) < AutoQualitySettingsConfig.getAudioPreloadQualitySizeThresholdKb()) {
            return PlayQuality(candidatePlayQuality, PreloadQualityDisableType.INSUFFICIENT_CACHE_SIZE)
        }
        return PlayQuality(preloadQuality, null)
    }

    override fun getPlayStartTime(queueItem: TrackPlayable, isPlayerPlay: Boolean): Int {
        // An explicit positive start time always wins. Null or non-positive values fall through to
        // the preview rules.
        if (queueItem.startPlaybackTime?.let { it > 0 } == true) {
            return queueItem.startPlaybackTime!!
        }
        // When the player itself starts playback and the track only has preview resources,
        // playback starts at 0 rather than at the preview offset.
        if (isPlayerPlay && queueItem.track.isPreviewResOnly()) {
            return 0
        }
        return if (queueItem.isPreview) {
            // Preview offset in milliseconds from the track's player info, or 0 when any part of
            // that chain is missing.
            queueItem.track.playerInfo?.preview?.duration?.startMs ?: 0
        } else {
            0
        }
    }

    override fun getSyncVideoModelMediaSourceData(
        queueItem: TrackPlayable,
        playModeType: PlayModeType
    ): VideoModelMediaSourceData? {
        val videoModelInfo = queueItem.getVideoModelInfo(playModeType)
        // A null video model info counts as non-DASH. A null play quality makes the whole result
        // null, which the async path turns into an error.
        return queueItem.getPlayQuality(playModeType, videoModelInfo?.isDashPlayerInfo().isTrue())?.let {
            queueItem.track.getVideoModelMediaSourceData(it)
        }
    }

    override fun getVolumeInfo(queueItem: TrackPlayable, quality: Quality?): VolumeInfo {
        // Volume comes from the video model entry for this quality when one exists. Otherwise an
        // empty NetVolumeInfo is passed on, and VolumeBalanceConfig produces the final value.
        val netVolumeInfo = queueItem.track.getVideoModelInfo()?.videoModel?.let {
            it.volumeInfo(quality)
        } ?: NetVolumeInfo()
        return VolumeBalanceConfig.getVolumeInfo(queueItem, netVolumeInfo, quality)
    }

    override fun isCandidatePreview(queueItem: TrackPlayable): Boolean {
        return queueItem.run { track.isCandidatePreview(previewContext) }
    }

    override fun isPreview(queueItem: TrackPlayable): Boolean {
        return queueItem.run { track.isPreview(previewContext) }
    }

    override fun isPreviewResOnly(queueItem: TrackPlayable): Boolean {
        return queueItem.run { track.isPreviewResOnly() }
    }

    override fun toPreloadTask(
        queueItem: TrackPlayable,
        context: PreloadTaskContext
    ): BasePreloadTask<*>? {
        // Only AUDIO preload requests produce a task; every other media type gets null.
        return when (context.preloadMediaType) {
            PreloadMediaType.AUDIO -> {
                TrackPreloadTask(queueItem, context.callerContext)
            }
            else -> null
        }
    }

    override fun toQueueItem(item: NetFeedItem, queueItemContext: QueueItemContext): TrackPlayable? {
        // Feed items that do not carry a track entity are not converted.
        val trackEntity = item.entity?.media?.trackEntity ?: return null
        // The queue-level card context is copied, not mutated. The feed item's own entries are
        // added afterwards, so they override queue-level values that share a key.
        val cardContext: MutableMap<String, String> = queueItemContext.cardContext?.toMutableMap() ?: ArrayMap()
        item.cardContext?.let {
            cardContext.putAll(it)
        }
        val trackContext = QueueItemContext(
            requestInfo = queueItemContext.requestInfo,
            eventContext = queueItemContext.eventContext,
            cardContext = cardContext
        )
        return trackEntity.toTrackPlayable(trackContext)
    }

    /**
     * Always forces a server load. On success it updates the track in place and emits true; a
     * failed load propagates as an error.
     */
    override fun updateMediaByServer(queueItem: TrackPlayable): Single<Boolean>? {
        val context = LoadTrackContext(queueItem.cardContext)
        return UserLifecyclePluginStore.getPlugin(MediaRepo::class.java)?.let { mediaRepo ->
            val getTrack = mediaRepo.loadTrack(queueItem.track, context, true)
            getTrack?.doOnSuccess { queueItem.track.update(it) }?.map { true }
        }
    }

    private fun getCandidatePlayQuality(track: NetTrack, previewContext: PreviewContext, requestId: String?): Quality? {
        val candidateQuality = getPlayQualityIgnoreAvailableQuality(track, previewContext) ?: return null
        // Preview-only tracks are matched against the preview bit rates, all others against the
        // full ones; a missing list becomes empty.
        val availableBitRates = if (track.isPreviewResOnly()) {
            track.playerInfo?.preview?.bitRates
        } else {
            track.playerInfo?.full?.bitRates
        }.orEmpty()
        return getPlayQualityFromAvailableQuality(track, candidateQuality, availableBitRates, requestId)
    }

    private fun getPlayQualityFromAvailableQuality(track: NetTrack, target: Quality, availableBitRates: List<NetBitRate?>, requestId: String?): Quality? {
        // Entries that are null or map to no known Quality are dropped. If none remain, the
        // unclamped target is returned and an error is logged.
        val bitRates = availableBitRates.mapNotNull { Quality.of(it?.quality) }
        if (bitRates.isEmpty()) {
            mHostLogger.e { "getPlayQualityFromAvailableQuality bitRates contains no valid quality, track: $track, isPreviewResOnly: ${track.isPreviewResOnly()}, requestId: $requestId" }
            return target
        }
        return internalGetPlayQualityFromAvailableQuality(bitRates, target)
    }

    private fun getPlayQualityIgnoreAvailableQuality(track: NetTrack, previewContext: PreviewContext): Quality? {
        val userSelectedQuality = QualityManager.getUserSelectedQuality()
        // A missing membership center counts as non-VIP.
        var isVip = membershipCenter?.isVip() == true
        // Round-trips the preference through toQuality for this membership, so the loop starts
        // from whatever the preference actually resolves to.
        var currentQuality = userSelectedQuality.toQuality(isVip)?.toUserSelectedQuality()
        val downgradeMap = QualityManager.getUserSelectedQualityDowngradeMap()
        // The lowest level is returned without checking canPlay. Any other level is tested and, if
        // the track cannot play it, replaced by its entry in the downgrade map. Example:
        // preference X maps to Y; if X is unplayable and Y is playable, Y's quality is returned. A
        // level with no map entry falls back to the lowest quality.
        while (true) {
            when (currentQuality) {
                QualityManager.getLowestUserSelectedQuality() -> return currentQuality?.toQuality(isVip)
                else -> {
                    val quality = currentQuality?.toQuality(isVip)
                    if (track.canPlayQuality(previewContext, quality)) {
                        return quality
                    } else {
                        val downgradedQuality = downgradeMap[currentQuality]
                        if (downgradedQuality != null) {
                            currentQuality = downgradedQuality
                            continue
                        } else {
                            ensureNotReachHere("$currentQuality can not downgraded")
                            return QualityManager.getLowestUserSelectedQuality().toQuality(isVip)
                        }
                    }
                }
            }
        }
    }

    private fun internalGetPlayQualityFromAvailableQuality(availableQuality: List<Quality>, target: Quality?): Quality? {
        // An exact match in the available list is returned directly.
        if (availableQuality.any { it == target }) {
            return target
        }
        // order by asc
        val currentQualityIteratorReversed = availableQuality.sortedBy { it.value }.asReversed()
        for (quality in currentQualityIteratorReversed) {
            if (quality != null && target != null) {
                if (quality.value <= target.value) {
                    return quality
                }
            } else {
                ensureNotReachHere("internalGetPlayQualityFromAvailableQuality, availableQuality: $availableQuality, target: $target,currentQuality: $quality")
            }
        }
        // Reached when every available value exceeds the target, or when the target is null. It
        // returns the highest available quality; for example, values 5 and 6 with target 4 give 6.
        return availableQuality.sortedBy { it.value }.last()
    }

    fun VideoModel.volumeInfo(quality: Quality?): NetVolumeInfo {
        // Only entries whose quality matches this quality's server key are considered; with a null
        // quality, the comparison is against null.
        val volumnInfoList = videoRef.videoInfoList.filter { it.mQuality == quality?.serverKey }
        val netVolumeInfo: NetVolumeInfo
        // The last matching entry is used only if both its loudness and its peak are non-zero.
        // Otherwise the model-wide loudness and peak are used.
        if (volumnInfoList.isNotEmpty() && volumnInfoList.last().mLoudness != 0.toFloat() && volumnInfoList.last().mPeak != 0.toFloat()) {
            netVolumeInfo = NetVolumeInfo(volumnInfoList.last().mLoudness, volumnInfoList.last().mPeak)
        } else {
            netVolumeInfo = NetVolumeInfo(videoRef.mLoudness, videoRef.mPeak)
        }
        return netVolumeInfo
    }
}
