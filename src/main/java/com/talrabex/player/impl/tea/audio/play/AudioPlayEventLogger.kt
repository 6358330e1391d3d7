/*
 * Logs audio play events at two points: a play event when playback starts and a continue-play
 * event when it resumes. Both paths share one gate, namely the audio type, the reporting flag and
 * a valid context. Both read quality, bitrate, preview status and the audio effect from
 * playerController, merge the delegate's queue-item context and send a QueueItemCombinableEvent.
 * Only the start path sets hasLogPlayEvent.
 */
package com.talrabex.player.impl.tea.audio.play

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.queueitem.QueueItemCombinableEvent
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext
import com.talrabex.player.api.tea.queueitem.biz.play.AudioContinuePlayEventContext
import com.talrabex.player.api.tea.queueitem.biz.play.AudioPlayEventContext
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.impl.tea.PlayerEventLogger
import com.talrabex.player.impl.tea.audio.prepared.IPlayableStateDelegate
import com.talrabex.player.impl.tea.base.play.BasePlayEventLogger
import com.talrabex.player.impl.tea.isPreviewForLog
import com.talrabex.player.impl.util.byteToKB

class AudioPlayEventLogger : BasePlayEventLogger(), IAudioPlayEventLogger {
    override fun onStartPlaying(playable: IPlayable) {
        // The base class handling runs before the audio-specific event is logged.
        super.onStartPlaying(playable)
        logAudioPlayEvent(playable)
    }

    override fun onResumePlaying(playable: IPlayable) {
        // The base onResumePlaying is not called here; only the continue-play event is logged.
        logAudioContinuePlayEvent(playable)
    }

    private fun logAudioPlayEvent(playable: IPlayable) {
        // Returns without logging, and without setting hasLogPlayEvent, when any condition fails.
        if (playable.playType != PlayType.AUDIO || !playable.needReportPlayEvent() || !playable.isEventContextValid()) {
            return
        }
        val avInfo: AVInfo? = playerController?.getAVInfo()
        val userSelectedQuality: UserSelectedQuality? = avInfo?.userSelectedQuality
        val quality: Quality? = avInfo?.playQuality
        // Unlike the finish and over loggers, this converts with byteToKB instead of dividing by
        // 1000, so the two values need not match.
        val bitrate: Int? = avInfo?.playBitrate?.let { it.byteToKB().toInt() }
        val isPreview = playable.isPreviewForLog(avInfo?.mediaResType)
        val audioEffect: EffectConfigData? = playerController?.getAudioEffect()

        val eventContext: BizQueueItemEventContext = AudioPlayEventContext(
            userSelectedQuality,
            quality,
            bitrate,
            audioEffect,
            isPreview
        )
        val delegate = getService(IPlayableStateDelegate::class.java)
        delegate?.getQueueItemEventContext()?.let {
            eventContext.update(it)
        }
        val event = QueueItemCombinableEvent(playable, eventContext)
        PlayerEventLogger.logEvent(event)
        // Set only after the event has been handed to PlayerEventLogger; a skipped start leaves it
        // unchanged.
        hasLogPlayEvent = true
    }

    private fun logAudioContinuePlayEvent(playable: IPlayable) {
        // Uses the same gate as the start path, so a resume of a playable that is not reported
        // logs nothing.
        if (playable.playType != PlayType.AUDIO || !playable.needReportPlayEvent() || !playable.isEventContextValid()) {
            return
        }
        val avInfo: AVInfo? = playerController?.getAVInfo()
        val userSelectedQuality: UserSelectedQuality? = avInfo?.userSelectedQuality
        val quality: Quality? = avInfo?.playQuality
        val bitrate: Int? = avInfo?.playBitrate?.let { it.byteToKB().toInt() }
        val isPreview = playable.isPreviewForLog(avInfo?.mediaResType)
        val audioEffect: EffectConfigData? = playerController?.getAudioEffect()

        // The constructor takes isPreview before audioEffect, the reverse of
        // AudioPlayEventContext's argument order.
        val eventContext: BizQueueItemEventContext = AudioContinuePlayEventContext(
            userSelectedQuality,
            quality,
            bitrate,
            isPreview,
            audioEffect
        )
        val delegate = getService(IPlayableStateDelegate::class.java)
        delegate?.getQueueItemEventContext()?.let {
            eventContext.update(it)
        }
        val event = QueueItemCombinableEvent(playable, eventContext)
        // Resuming never touches hasLogPlayEvent, so only a logged start counts as a play event.
        PlayerEventLogger.logEvent(event)
    }
}
