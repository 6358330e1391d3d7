/*
 * Registers the audio and video event-logging services for one player. When registered under a
 * bid, it binds a fresh playable-state delegate, play-duration delegate and play, finish,
 * queue-finish and over event loggers into ServiceCenter under that same bid. Its companion holds
 * the minimum gap between finish-event disk writes, which BaseFinishEventLogger checks against
 * elapsed-realtime differences.
 */
package com.talrabex.player.impl.tea.base

import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.impl.tea.audio.finish.AudioFinishEventLogger
import com.talrabex.player.impl.tea.audio.finish.IAudioFinishEventLogger
import com.talrabex.player.impl.tea.audio.over.AudioOverEventLogger
import com.talrabex.player.impl.tea.audio.over.IAudioOverEventLogger
import com.talrabex.player.impl.tea.audio.play.AudioPlayEventLogger
import com.talrabex.player.impl.tea.audio.play.IAudioPlayEventLogger
import com.talrabex.player.impl.tea.audio.prepared.IPlayableStateDelegate
import com.talrabex.player.impl.tea.audio.prepared.PlayableStateDelegate
import com.talrabex.player.impl.tea.audio.queue.IQueueFinishEventLogger
import com.talrabex.player.impl.tea.audio.queue.QueueFinishEventLogger
import com.talrabex.player.impl.tea.base.duration.IPlayDurationDelegate
import com.talrabex.player.impl.tea.base.duration.PlayDurationDelegate
import com.talrabex.player.servicecenter.impl.ServiceCenter

class AVEventLogger(val playerSubType: PlayerSubType = PlayerSubType.MAIN) : BasePlayerControllerService(), IAVEventLogger {


    companion object {
        private const val TAG = "AudioVideoEventLogger"
        // 两次写入结束事件的最小间隔
        const val AUDIO_EVENT_WRITE_TIME_INTERVAL_MS = 5000L
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // Each registration creates new instances, so bids never share delegates; the later
        // services are bound through the chain that bind returns.
        ServiceCenter.bind(bid, IPlayableStateDelegate::class.java, PlayableStateDelegate())
        ServiceCenter
                .bind(bid, IPlayDurationDelegate::class.java, PlayDurationDelegate())
                .bind(bid, IAudioPlayEventLogger::class.java, AudioPlayEventLogger())
                .bind(bid, IAudioFinishEventLogger::class.java, AudioFinishEventLogger())
                .bind(bid, IQueueFinishEventLogger::class.java, QueueFinishEventLogger())
                .bind(bid, IAudioOverEventLogger::class.java, AudioOverEventLogger())
    }
}
