/*
 * Sends the over event for audio playables. It uses the same audio-only gate and collects the same
 * stream and effect fields as the finish logger, but with mPlayDurationTime as its duration.
 * Instead of returning a context, logOverEvent wraps it with the playable in a
 * QueueItemCombinableEvent and hands it straight to PlayerEventLogger.
 */
package com.talrabex.player.impl.tea.audio.over

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.queueitem.QueueItemCombinableEvent
import com.talrabex.player.api.tea.queueitem.biz.BizQueueItemEventContext
import com.talrabex.player.api.tea.queueitem.biz.over.AudioOverEventContext
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.impl.tea.PlayerEventLogger
import com.talrabex.player.impl.tea.audio.prepared.IPlayableStateDelegate
import com.talrabex.player.impl.tea.base.over.BaseOverEventLogger
import com.talrabex.player.impl.tea.isPreviewForLog

class AudioOverEventLogger : BaseOverEventLogger(), IAudioOverEventLogger {
    /**
     * Applies the same three conditions as the finish gate: the audio play type, the playable's
     * reporting flag and a valid event context.
     */
    override fun canReportOverEvent(playable: IPlayable): Boolean {
        return playable.playType == PlayType.AUDIO && playable.needReportPlayEvent() && playable.isEventContextValid()
    }

    override fun logOverEvent(
        playable: IPlayable,
        duration: PlayDuration,
        overStatus: FinishStatus
    ) {
        // logOverEvent does not call canReportOverEvent itself, so it logs whatever playable it is
        // given.
        val avInfo: AVInfo? = playerController?.getAVInfo()
        // Whole kilo units by integer division; for example, 128000 gives 128.
        val bitrate: Int? = avInfo?.playBitrate?.let { it.toLong().toInt() / 1000 }
        val userSelectedQuality: UserSelectedQuality? = avInfo?.userSelectedQuality
        val quality: Quality? = avInfo?.playQuality
        val isPreview = playable.isPreviewForLog(avInfo?.mediaResType)
        val audioEffect: EffectConfigData? = playerController?.getAudioEffect()

        val eventContext: BizQueueItemEventContext = AudioOverEventContext(
            duration,
            overStatus,
            bitrate,
            userSelectedQuality,
            quality,
            audioEffect,
            mPlayDurationTime,
            isPreview
        )
        // Shared queue-item fields from the delegate service are folded in before the event is
        // built, and are skipped if either lookup is null.
        val delegate = getService(IPlayableStateDelegate::class.java)
        delegate?.getQueueItemEventContext()?.let {
            eventContext.update(it)
        }
        // Pairs the playable with its context so PlayerEventLogger can attribute the event to that
        // queue item.
        val event = QueueItemCombinableEvent(playable, eventContext)
        PlayerEventLogger.logEvent(event)
    }

}
