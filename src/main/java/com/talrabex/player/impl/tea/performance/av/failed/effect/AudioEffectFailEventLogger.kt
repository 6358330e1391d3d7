/*
 * Reports audio effect errors raised by the player as performance events on the queue item. The
 * logger attaches its listener to the player controller in onRegister and detaches it in
 * onUnRegister, so errors are logged only between those calls, and only while a controller is
 * present. Each error becomes an SDK error context, which is merged with the shared event context
 * when one exists and then logged against the playable.
 */
package com.talrabex.player.impl.tea.performance.av.failed.effect

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext
import com.talrabex.player.api.tea.queueitem.performance.fail.effect.AudioEffectSdkErrorEventContext
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.tea.performance.av.BaseAVPerformanceLoggerService

class AudioEffectFailEventLogger : BaseAVPerformanceLoggerService(),
    IAudioEffectFailEventLogger {

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        playerController?.removePlayerListener(mPlayerListener)
        super.onUnRegister()
    }

    // Only audio effect errors are reported; every other callback keeps its default.
    private val mPlayerListener = object : IPlayerListener {
        override fun onAudioEffectError(
            playable: IPlayable?,
            configData: EffectConfigData?,
            errorCode: Int,
            errorType: String
        ) {
            // A missing config or a null key is logged with an empty effect key, not skipped.
            loggerAudioEffectFailEvent(
                playable,
                configData?.key ?: "",
                errorCode,
                errorType
            )
        }
    }

    private fun loggerAudioEffectFailEvent(
        playable: IPlayable?,
        effectKey: String,
        errorCode: Int,
        errorType: String
    ) {
        val context: AVPerformanceEventContext = AudioEffectSdkErrorEventContext(
            errorType,
            effectKey,
            errorCode
        )
        // With no shared context, the event carries only the error type, effect key and code.
        eventContext?.let { context.update(it) }
        logQueueItemCombinableEvent(
            playable,
            context
        )
    }
}
