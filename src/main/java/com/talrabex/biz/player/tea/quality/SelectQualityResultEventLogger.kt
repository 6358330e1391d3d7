/*
 * Logs a SelectQualityResultEvent each time the player reports a user-selected quality change. On
 * registration, a single listener is attached to the player controller, and on unregistration it
 * is detached. Each callback builds an event from the old and new quality and sends it through the
 * playable's event-context logger.
 */
package com.talrabex.biz.player.tea.quality

import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.tea.logger.logger
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * 手动切换清晰度后的 log
 */
class SelectQualityResultEventLogger : BasePlayerControllerService(), ISelectQualityResultEventLogger {
    private val mPlayerListener = object : IPlayerListener {
        override fun onUserSelectedQualityChanged(
            playable: IPlayable?,
            fromUserSelectedQuality: UserSelectedQuality,
            toUserSelectedQuality: UserSelectedQuality
        ) {
            handleUserSelectedQualityChanged(
                playable,
                fromUserSelectedQuality,
                toUserSelectedQuality
            )
        }
    }

    private fun handleUserSelectedQualityChanged(
        playable: IPlayable?,
        fromUserSelectedQuality: UserSelectedQuality,
        toUserSelectedQuality: UserSelectedQuality
    ) {
        // The from quality fills current_music_quality, and the to quality fills
        // select_music_quality.
        val event = SelectQualityResultEvent(fromUserSelectedQuality, toUserSelectedQuality)
        // No event is logged when the playable, its event context or its logger is null.
        playable?.getAVEventContext()?.logger?.logEvent(event)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // The listener is held in a field, so removal passes the same object that was added.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
    }
}
