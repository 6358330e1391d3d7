/*
 * Builds the engine data source for a queued playable as one stage of a data pipeline. processLoad
 * takes the chain input and hands it to the next stage when there is no playable; otherwise it
 * wraps the Rx Single from loadDataSource in an Output keyed by the queue item id. loadDataSource
 * reads the playable's preview flags before and after the async video model request, logs a
 * mismatch event and reports status changes, then prefers a cache-satisfied source from
 * MdlSourceLoader over a new VideoModelSource. One super-resolution strategy instance is shared by
 * the MdlSourceLoader and every VideoModelSource built here.
 */
package com.talrabex.player.impl.mediaplayer.processor.loader

import android.os.SystemClock
import com.talrabex.player.R
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.mediaplayer.IEngineDataSource
import com.talrabex.player.api.mediaplayer.cache.isCacheRatioSatisfied
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.mediaplayer.superresolution.SuperResolutionStrategy
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.queueitem.performance.entitlement.PlayerEntitlementMismatchEventContext
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.mediaplayer.processor.Output
import com.talrabex.player.impl.mediaplayer.processor.OutputDelete
import com.talrabex.player.impl.mediaplayer.processor.VideoModelSource
import com.talrabex.player.impl.mediaplayer.processor.api.IDataPipeline
import com.talrabex.player.impl.mediaplayer.superresolution.DefaultSuperResolutionStrategy
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.util.DebugUtil
import com.talrabex.player.impl.util.getString
import com.talrabex.player.impl.util.toInt
import io.reactivex.Single

class VideoModelSourceLoaderWithEntitlement(
    private val mBid: String
) : IDataPipeline {
    private val mLogger = HostLogger("playerMusicPlay", "EngineSourceLoaderWithEntitlement")

    private val mSuperResolutionStrategy: SuperResolutionStrategy = DefaultSuperResolutionStrategy()
    /**
     * Receives the same strategy object later given to each VideoModelSource, so both build paths
     * use one strategy.
     */
    private val mMdlSourceLoader = MdlSourceLoader(mBid, mSuperResolutionStrategy)

    companion object {
        const val MAX_CNT = 24

        @Volatile
        var currentCnt = 0
    }

    /**
     * Debug builds put the playable and play mode in the message; other builds use the localized
     * play-failed string.
     */
    private fun getNoPlayerInfoError(
        playable: IPlayable,
        playModeType: PlayModeType
    ): Throwable = PlayerError.NO_PLAYER_INFO.toPlayerError(
        message = if (DebugUtil.isDebug()) "playerInfo is null," +
            " ori: $playable, playModeType=$playModeType" else R.string.player_play_failed.getString()
    )
        .also { it.ensureNotReachHere() }

    /**
     * Emits a cache-satisfied source when MdlSourceLoader returns one, else a new
     * VideoModelSource; fails with the no-player-info error when the playable offers no async
     * source data.
     */
    private fun loadDataSource(
        playable: IPlayable,
        reason: PlayReason?,
        type: PlayModeType,
        notifyPlayableStatusChanged: (String) -> Unit
    ): Single<IEngineDataSource> {
        // Captured before the request so the values read after the request completes can be
        // compared with them.
        val isPreviewBeforeRequest = playable.isPreview
        val isCandidatePreviewBeforeRequest = playable.isCandidatePreview
        // Start of the interval reported as elapsedTime in the mismatch event.
        val startTime = SystemClock.elapsedRealtime()
        return playable.getAsyncVideoModelMediaSourceData(type)?.map {
            val videoModelInfo = it.videoModelInfoWrapper.videoModelInfo
            val playerInfoStatus = it.videoModelInfoWrapper.status
            mLogger.i {
                "loadDataSource, playable: $playable, playModeType: $type, playerInfoStatus: $playerInfoStatus"
            }

            val isPreviewAfterRequest = playable.isPreview
            val isCandidatePreviewAfterRequest = playable.isCandidatePreview

            mLogger.i {
                "isPreviewAfterRequest=$isPreviewAfterRequest, isCandidatePreviewAfterRequest=$isCandidatePreviewAfterRequest，" +
                    " isPreviewBeforeRequest=$isPreviewBeforeRequest, isCandidatePreviewBeforeRequest=$isCandidatePreviewBeforeRequest"
            }

            // Compares the candidate flag from before the request with the actual flag after it;
            // for example candidate true before and preview false after logs an event, while true
            // and true logs nothing.
            if (isCandidatePreviewBeforeRequest != isPreviewAfterRequest) {
                //数据不一致 打点上报告警
                logPlayerEntitlementMismatchEvent(
                    playable,
                    videoModelInfo,
                    playerInfoStatus,
                    isPreviewBeforeRequest = isPreviewBeforeRequest,
                    isCandidatePreviewBeforeRequest = isCandidatePreviewBeforeRequest,
                    isPreviewAfterRequest = isPreviewAfterRequest,
                    isCandidatePreviewAfterRequest = isCandidatePreviewAfterRequest,
                    elapsedTime = SystemClock.elapsedRealtime() - startTime
                )
            }
            // Fires only when the actual preview flag itself changed across the request, passing
            // the queue item id so the caller can refresh that item.
            if (isPreviewAfterRequest != isPreviewBeforeRequest) {
                notifyPlayableStatusChanged.invoke(playable.queueItemId)
            }
            // Without a predicate from the playable, the cache ratio is checked against a
            // threshold of 0.0f.
            val predicate: (Float) -> Boolean =
                playable.cacheThresholdPredicate ?: { cacheRatio: Float ->
                    cacheRatio.isCacheRatioSatisfied(0.0f)
                }

            // A non-null result means the cached data meets the predicate, so no VideoModelSource
            // is built.
            val cacheSatisfiedEngineSource = mMdlSourceLoader.buildEngineSourceIfCacheSatisfied(playable, type, predicate)
            if (cacheSatisfiedEngineSource != null) {
                return@map cacheSatisfiedEngineSource
            }
            VideoModelSource(
                mBid,
                playable.engineLogTag,
                playable,
                videoModelInfo,
                playerInfoStatus,
                it.expectedPlayQuality,
                it.userSelectedQuality,
                reason,
                mSuperResolutionStrategy,
                type,
            )
        } ?: Single.error(getNoPlayerInfoError(playable, type))
    }

    /**
     * Thin wrapper that keeps processLoad's call site independent of loadDataSource's signature.
     */
    private fun loadEngineDataSource(
        playable: IPlayable,
        reason: PlayReason?,
        type: PlayModeType,
        notifyPlayableStatusChanged: (String) -> Unit
    ): Single<IEngineDataSource> {
        return loadDataSource(playable, reason, type, notifyPlayableStatusChanged)
    }

    private fun logPlayerEntitlementMismatchEvent(
        playable: IPlayable,
        info: VideoModelInfo,
        status: PlayerInfoStatus,
        isPreviewBeforeRequest: Boolean,
        isCandidatePreviewBeforeRequest: Boolean,
        isPreviewAfterRequest: Boolean,
        isCandidatePreviewAfterRequest: Boolean,
        elapsedTime: Long
    ) {
        // Booleans go in as ints through toInt; videoModelType stays null when the info has no
        // media resource type.
        val eventContext = PlayerEntitlementMismatchEventContext(
            isPreviewBeforeRequest.toInt(),
            isCandidatePreviewBeforeRequest.toInt(),
            isPreviewAfterRequest.toInt(),
            isCandidatePreviewAfterRequest.toInt(),
            elapsedTime
        ).apply {
            this.videoModelType = info.getMediaResType()?.desc
            this.isDashSource = info.isDashPlayerInfo().toInt()
            this.playerInfoStatus = status
        }
        // Logged through the queue-item combinable event path, tied to this playable.
        logQueueItemCombinableEvent(playable, eventContext)
    }

    override fun processLoad(chain: IDataPipeline.Chain): Output {
        val input = chain.input()
        // A null input or an input without a playable is passed to the chain's load unchanged, so
        // this stage adds nothing in that case.
        val playable = input?.playable ?: return chain.load(input)
        val type = input.context.playModeType
        // The Single becomes an Observable that emits one data source or the error, paired with
        // the queue item id.
        return Output(
            playable.queueItemId, loadEngineDataSource(
                playable,
                input.context.playReason,
                type,
                input.notifyPlayableStatusChanged).toObservable()
        )
    }

    /**
     * Deletes need no handling here and pass straight to the next stage.
     */
    override fun processDelete(chain: IDataPipeline.Chain): OutputDelete {
        return chain.delete(chain.inputDelete())
    }

}
