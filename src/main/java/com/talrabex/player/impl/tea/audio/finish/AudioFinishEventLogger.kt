/*
 * Builds the finish event for audio playables, gating on play type, on the playable's own
 * reporting flag and on a valid event context. buildFinishEventContext returns null when that gate
 * fails. Otherwise it reads stream details and the current audio effect from playerController and
 * packs them with mPlayableDurationMs into an AudioFinishEventContext. It then merges in the
 * queue-item context held by the IPlayableStateDelegate service. Whether a play event was logged
 * is answered by the audio play logger service, so the finish logic can see whether a matching
 * play event exists.
 */
package com.talrabex.player.impl.tea.audio.finish

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.queueitem.biz.finish.AudioFinishEventContext
import com.talrabex.player.api.tea.queueitem.biz.finish.BaseFinishEventContext
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.impl.tea.audio.play.IAudioPlayEventLogger
import com.talrabex.player.impl.tea.audio.prepared.IPlayableStateDelegate
import com.talrabex.player.impl.tea.base.finish.BaseFinishEventLogger
import com.talrabex.player.impl.tea.isPreviewForLog

class AudioFinishEventLogger : BaseFinishEventLogger(), IAudioFinishEventLogger {
    /**
     * All three conditions must hold; a playable of any other PlayType is never reported here.
     */
    override fun canReportFinishEvent(playable: IPlayable): Boolean {
        return playable.playType == PlayType.AUDIO && playable.needReportPlayEvent() && playable.isEventContextValid()
    }

    override fun buildFinishEventContext(
        playable: IPlayable,
        playDuration: PlayDuration,
        finishStatus: FinishStatus?
    ): BaseFinishEventContext? {
        // Returning null tells the caller there is no finish event to send for this playable.
        if (!canReportFinishEvent(playable)) return null

        // Each stream field below is null when the controller or its AVInfo is missing; the
        // context still gets built with those nulls.
        val avInfo: AVInfo? = playerController?.getAVInfo()
        // Integer division by 1000 turns the reported bitrate into kilo units, dropping the
        // remainder; for example, 320000 becomes 320 and 999 becomes 0.
        val bitrate: Int? = avInfo?.playBitrate?.let { it.toLong().toInt() / 1000 }
        val userSelectedQuality: UserSelectedQuality? = avInfo?.userSelectedQuality
        val quality: Quality? = avInfo?.playQuality
        // Preview status depends on both the playable and the media resource type, which may be
        // null here.
        val isPreview = playable.isPreviewForLog(avInfo?.mediaResType)
        val audioEffect: EffectConfigData? = playerController?.getAudioEffect()

        val eventContext = AudioFinishEventContext(
            playDuration,
            finishStatus,
            bitrate,
            userSelectedQuality,
            quality,
            audioEffect,
            mPlayableDurationMs,
            isPreview
        )
        // The queue-item context is merged after construction; if the service or its context is
        // absent, the event goes out without those fields.
        val delegate = getService(IPlayableStateDelegate::class.java)
        delegate?.getQueueItemEventContext()?.let {
            eventContext.update(it)
        }
        return eventContext
    }

    override fun hasLogPlayEvent(): Boolean {
        val audioPlayEventLogger = getService(IAudioPlayEventLogger::class.java)
        // Yields false when no audio play logger service is registered, not only when it has
        // logged nothing.
        return audioPlayEventLogger != null && audioPlayEventLogger.hasLogPlayEvent()
    }

    override fun getFinishEventKey(): String {
        // The key is the base class prefix followed directly by audio_finish, with no separator
        // added.
        return "${getFinishEventKeyPrefix()}audio_finish"
    }
}
