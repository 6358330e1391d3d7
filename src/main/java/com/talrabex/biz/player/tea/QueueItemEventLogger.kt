/*
 * Turns a QueueItemCombinableEvent into a typed tracking event, then either logs it at once or
 * caches it under a key. getEvent routes on the event's context: business contexts go to
 * getBizEvent and audio/video performance contexts go to getPerformanceEvent. Either one yields
 * null for a context subtype it does not handle. logEvent and saveEvent pair the typed event with
 * the queue item's own event context. When either is missing, they fall back to the raw event name
 * and content. The class keeps no state between calls, so calls need no particular order.
 */
package com.talrabex.biz.player.tea

import org.json.JSONObject
import com.talrabex.biz.player.check.CheckPlayerError
import com.talrabex.biz.player.mediaplayer.effect.AudioEffectManager
import com.talrabex.biz.player.tea.biz.audio.AudioContinuePlayEvent
import com.talrabex.biz.player.tea.biz.audio.AudioFinishEvent
import com.talrabex.biz.player.tea.biz.audio.AudioOverEvent
import com.talrabex.biz.player.tea.biz.audio.AudioPlayEvent
import com.talrabex.biz.player.tea.biz.queue.QueueFinishEvent
import com.talrabex.biz.player.tea.performance.audio.AudioBlockEvent
import com.talrabex.biz.player.tea.performance.audio.AudioEffectSDKErrorEvent
import com.talrabex.biz.player.tea.performance.audio.AudioPlayEndEvent
import com.talrabex.biz.player.tea.performance.audio.AudioPlayFailedEvent
import com.talrabex.biz.player.tea.performance.audio.AudioPlayQualityEvent
import com.talrabex.biz.player.tea.performance.audio.AudioPlayStartEvent
import com.talrabex.biz.player.tea.performance.audio.PlayNextFailedEvent
import com.talrabex.biz.player.tea.performance.autonext.AutoChangeNextInterceptEvent
import com.talrabex.biz.player.tea.performance.entitlement.PlayerEntitlementMismatchEvent
import com.talrabex.biz.player.tea.performance.preload.PreloadQualityEvent
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.tea.logger.cache.getCacheLogger
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.music.common.idl.player.queueitem.asBasePlayable
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.tea.queueitem.QueueItemCombinableEvent
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext
import com.talrabex.player.api.tea.queueitem.biz.finish.AudioFinishEventContext
import com.talrabex.player.api.tea.queueitem.biz.over.AudioOverEventContext
import com.talrabex.player.api.tea.queueitem.biz.play.AudioContinuePlayEventContext
import com.talrabex.player.api.tea.queueitem.biz.play.AudioPlayEventContext
import com.talrabex.player.api.tea.queueitem.biz.queue.QueueFinishEventContext
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext
import com.talrabex.player.api.tea.queueitem.performance.autonext.AutoChangeNextInterceptEventContext
import com.talrabex.player.api.tea.queueitem.performance.block.AudioBlockEventContext
import com.talrabex.player.api.tea.queueitem.performance.end.AudioPlayEndEventContext
import com.talrabex.player.api.tea.queueitem.performance.entitlement.PlayerEntitlementMismatchEventContext
import com.talrabex.player.api.tea.queueitem.performance.fail.av.AudioPlayFailedEventContext
import com.talrabex.player.api.tea.queueitem.performance.fail.effect.AudioEffectSdkErrorEventContext
import com.talrabex.player.api.tea.queueitem.performance.fail.next.PlayNextFailedEventContext
import com.talrabex.player.api.tea.queueitem.performance.preload.PreloadEventContext
import com.talrabex.player.api.tea.queueitem.performance.quality.AudioPlayQualityEventContext
import com.talrabex.player.api.tea.queueitem.performance.start.AudioPlayStartEventContext

/**
 * Has no fields; every result comes from the arguments plus the global ActivityMonitor and
 * AudioEffectManager readings taken at call time.
 */
class QueueItemEventLogger {
    /**
     * Builds the business event for the four playback contexts and for queue finish; any other
     * BizQueueItemEventContext subtype yields null, which makes logEvent report the raw event and
     * saveEvent cache it under the root context.
     */
    private fun getBizEvent(queueItem: IQueueItem, context: BizQueueItemEventContext) = when (context) {
        is AudioPlayEventContext -> {
            // The background flag is read when this runs, not when playback began, and becomes 1
            // or 0 via toInt; the lyric fields are null when the item is not a base queue item.
            AudioPlayEvent(
                queueItem.playSource.getQueueType(),
                ActivityMonitor.isInBg().toInt(),
                context.userSelectedQuality,
                context.playQuality,
                context.playBitrate,
                queueItem.asBaseQueueItem()?.lyricTranslationState,
                queueItem.asBaseQueueItem()?.lyricType
            ).apply {
                // The user-selected effect comes from the global AudioEffectManager selection
                // while the track effect comes from the context, so the two keys can differ for
                // the same play.
                isPreview = context.isPreview
                userSelectedMusicEffect = AudioEffectManager.getUserSelectedAudioEffect()?.key
                trackMusicEffect = context.playerAudioEffect?.key
                fillBizQueueItemEventContext(context)
            }
        }
        is AudioContinuePlayEventContext -> {
            // Takes exactly the same inputs as AudioPlayEvent above, so a field added to one
            // branch usually needs adding to the other.
            AudioContinuePlayEvent(
                queueItem.playSource.getQueueType(),
                ActivityMonitor.isInBg().toInt(),
                context.userSelectedQuality,
                context.playQuality,
                context.playBitrate,
                queueItem.asBaseQueueItem()?.lyricTranslationState,
                queueItem.asBaseQueueItem()?.lyricType
            ).apply {
                isPreview = context.isPreview
                userSelectedMusicEffect = AudioEffectManager.getUserSelectedAudioEffect()?.key
                trackMusicEffect = context.playerAudioEffect?.key
                fillBizQueueItemEventContext(context)
            }
        }
        is AudioFinishEventContext -> {
            // Artist ids are joined with commas, so ["a","b"] becomes "a,b"; an empty list gives
            // "" and a non-playable item gives null.
            val event = AudioFinishEvent(
                queueItem.playSource.getQueueType(),
                context.playBitrate,
                context.userSelectedQuality,
                context.playQuality,
                queueItem.asBasePlayable()?.artistIds?.joinToString(",") { it },
                queueItem.asBaseQueueItem()?.lyricTranslationState,
                queueItem.asBaseQueueItem()?.lyricType
            ).apply {
                // fillPlayDuration is handed a converter from a played duration to a fraction of
                // the item length, e.g. 30000 played of a 120000 ms item gives 0.25.
                fillPlayDuration(context.playDuration) {
                    getDurationPercent(it, context.queueItemDurationMs)
                }
                fillBizQueueItemEventContext(context)
                // A non-null specifiedFinishStatus overrides the computed finishStatus.
                audioFinishStatus = context.specifiedFinishStatus ?: context.finishStatus
                isPreview = context.isPreview
                userSelectedMusicEffect = AudioEffectManager.getUserSelectedAudioEffect()?.key
                trackMusicEffect = context.playerAudioEffect?.key
            }
            event
        }
        is AudioOverEventContext -> {
            // Arguments are positional, so their order must match the AudioOverEvent constructor
            // exactly.
            AudioOverEvent(
                context.playDuration.duration,
                context.playDuration.durationV2,
                context.playDuration.durationGap,
                getDurationPercent(context.playDuration.duration.toFloat(), context.queueItemDurationMs),
                context.playDuration.groupDuration,
                getDurationPercent(context.playDuration.groupDuration.toFloat(), context.queueItemDurationMs),
                queueItem.asBasePlayable()?.artistIds?.joinToString(","),
                context.userSelectedQuality,
                context.playQuality,
                context.playBitrate,
                (context.playDuration.backgroundDuration != 0).toInt(),
                queueItem.playSource.getQueueType(),
                context.overStatus,
                queueItem.asBaseQueueItem()?.lyricTranslationState,
                queueItem.asBaseQueueItem()?.lyricType
            ).apply {
                isPreview = context.isPreview
                userSelectedMusicEffect = AudioEffectManager.getUserSelectedAudioEffect()?.key
                trackMusicEffect = context.playerAudioEffect?.key
                fillBizQueueItemEventContext(context)
            }
        }
        is QueueFinishEventContext -> {
            // Unlike the other business events, this one is not filled with the biz context and
            // carries only the queue duration.
            QueueFinishEvent(
                context.duration
            )
        }
        else -> {
            // Returning null here routes the event to the raw fallback in logEvent and saveEvent.
            null
        }
    }

    /**
     * Returns a fraction, not a percentage: 45000f over 90000 gives 0.5, and a play longer than
     * the item gives more than 1. A zero item length gives 0f instead of a division result of
     * infinity or NaN.
     */
    private fun getDurationPercent(playDuration: Float, queueItemDuration: Long) =
        if (queueItemDuration == 0L) 0f else playDuration / queueItemDuration

    /**
     * with(event) exposes queueItem and context; copying context into a local lets the when
     * smart-cast it to each branch type.
     */
    private fun getEvent(event: QueueItemCombinableEvent) = with(event) {
        when (val context = context) {
            is BizQueueItemEventContext -> {
                getBizEvent(queueItem, context)
            }
            is AVPerformanceEventContext -> {
                getPerformanceEvent(
                    queueItem, context
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Every non-null result is passed through fillAVPerformanceEventContext by the trailing
     * ?.apply, so branches must not repeat that call; the else branch yields null and skips it.
     */
    private fun getPerformanceEvent(queueItem: IQueueItem, context: AVPerformanceEventContext) =
        when (context) {
            is AudioPlayStartEventContext -> {
                AudioPlayStartEvent(
                    context.isSuccess,
                    context.errorCode,
                    context.playerErrorType,
                    context.playDuration,
                    context.enableLoudnessEqualization,
                    context.targetLoudness,
                    context.sourceLoudness,
                    context.adjacentLoudnessDiff,
                    context.predictLoudness,
                    context.targetLoudnessDiff,
                    context.playableFailedCount
                ).apply {
                    // Start time fields are assigned after construction rather than passed to the
                    // constructor.
                    playStartTime = context.playStartTime
                    playStartTimePct = context.playStartTimePct
                }
            }
            is AudioPlayQualityEventContext -> {
                AudioPlayQualityEvent(
                    context.firstFrameDuration, context.playinfoDuration
                ).apply {
                    playMode = context.playMode
                    replayTimes = context.replayTimes
                }
            }
            is PlayNextFailedEventContext -> {
                // The trigger is reduced to its type value before being stored.
                PlayNextFailedEvent(
                    context.failedCode,
                    context.audioNum, context.triggerType.type
                )
            }
            is AudioEffectSdkErrorEventContext -> {
                AudioEffectSDKErrorEvent(
                    context.errorState, context.effectKey, context.errorCode
                )
            }
            is AudioPlayFailedEventContext -> {
                AudioPlayFailedEvent(
                    context.errorCode,
                    context.playerErrorType
                ).apply {
                    // If the error is absent or not a CheckPlayerError, both retriedFailure and
                    // canBeSkipped stay null.
                    val e = context.error as? CheckPlayerError
                    retriedFailure = e?.retriedFailure
                    canBeSkipped = e?.canBeSkipped
                }
            }
            is AudioPlayEndEventContext -> {
                AudioPlayEndEvent(
                    context.isPlaySuccess,
                    context.errorCode,
                    context.playDuration,
                    context.cacheDuration,
                    context.playSize,
                    context.playDownloadSize, context.hasSeek
                )
            }
            is AudioBlockEventContext -> {
                // Positional arguments again; blockDuration, duration and durationV2 are distinct
                // values and swapping them would not fail to compile when their types match.
                AudioBlockEvent(
                    context.blockDuration,
                    context.isSeeking,
                    context.blockFinishReason,
                    context.duration,
                    context.durationV2,
                    context.durationPct,
                    context.backgroundDur,
                    context.foregroundDur
                )
            }
            is AutoChangeNextInterceptEventContext -> {
                AutoChangeNextInterceptEvent(
                    context.errorCode, context.willPlay
                )
            }
            is PreloadEventContext -> {
                // Built with the no-argument constructor and every field copied one by one; a new
                // context field is not carried over unless added here.
                PreloadQualityEvent().apply {
                    preloadSettingSize = context.preloadSettingSize
                    preloadDownloadSize = context.preloadDownloadSize
                    duration = context.duration
                    isSuccess = context.isSuccess
                    errorCode = context.errorCode
                    errorType = context.errorType
                    taskType = context.taskType
                    preloadType = context.preloadType
                    isResume = context.isResume
                    videoModelType = context.videoModelType
                    isDashSource = context.isDashSource
                    mediaTagName = context.mediaTagName
                }
            }
            is PlayerEntitlementMismatchEventContext -> {
                // Named arguments keep the four similar preview flags from being confused.
                PlayerEntitlementMismatchEvent(
                    isPreviewBeforeRequest = context.isPreviewBeforeRequest,
                    isCandidatePreviewBeforeRequest = context.isCandidatePreviewBeforeRequest,
                    isPreviewAfterRequest = context.isPreviewAfterRequest,
                    isCandidatePreviewAfterRequest = context.isCandidatePreviewAfterRequest,
                    videoModelType = context.videoModelType,
                    isDashSource = context.isDashSource,
                    durationMs = context.durationMs,
                )
            }
            else -> null
        }?.apply {
            // Adds the shared performance context to the event built above before it is returned.
            fillAVPerformanceEventContext(context)
        }

    /**
     * Sends the event now: typed through the per-context logger when possible, otherwise the raw
     * name and content go to the applog client.
     */
    fun logEvent(event: QueueItemCombinableEvent) {
        with(event) {
            // Reads queueItem once so the event lookup and the context lookup use the same item.
            val queueItem = queueItem
            getEvent(this).let { realEvent ->
                queueItem.asBaseQueueItem()?.getEventContext().let { eventContext ->
                    if (realEvent == null || eventContext == null) {
                        // No typed event or no event context: report the raw event through the applog client
                        (allSingleton.get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.reportEvent(
                            eventName,
                            eventContent
                        )
                    } else {
                        // The logger is chosen by the queue item's own event context, so the event
                        // is attributed to that item.
                        getLogger(eventContext).logEvent(realEvent)
                    }
                }
            }
        }
    }

    /**
     * Same conversion as logEvent, but the event is stored in the cache logger under key instead
     * of being sent.
     */
    fun saveEvent(
        key: String,
        event: QueueItemCombinableEvent
    ) {
        // Unlike logEvent, this fallback writes to the cache under EventContext.ROOT rather than
        // reporting through the applog client.
        with(event) {
            val queueItem = queueItem
            // realEvent is null whenever getEvent does not handle the context type, which sends
            // the call to the root-context branch below.
            getEvent(this).let { realEvent ->
                queueItem.asBaseQueueItem()?.getEventContext().let { eventContext ->
                    if (realEvent != null && eventContext != null) {
                        // The typed event is cached in the item's own event context, keyed by key.
                        getCacheLogger(eventContext).saveEvent(key, realEvent)
                    } else {
                        // A missing eventContent is replaced by an empty JSONObject so the cached
                        // entry always has a body.
                        getCacheLogger(EventContext.ROOT).saveEvent(
                            key,
                            event.eventName,
                            event.eventContent ?: JSONObject()
                        )
                    }
                }
            }
        }
    }
}
