/*
 * Tracks the player's current queue loop mode by listening for loop mode changes, and stores modes
 * the user picks through setQueueLoopModeSetByUser. The listener is added in onRegister and
 * removed in onUnRegister, so the current mode stays null until a change arrives after
 * registration. It also works out which mode the next user toggle should select, and reads back a
 * stored user choice.
 */
package com.talrabex.biz.player.queue.loopmode

import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.loopmode.IQueueLoopModeProvider
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource

class QueueLoopModeProvider : BasePlayerControllerService(), IQueueLoopModeProvider{

    // 当前的队列循环模式
    private var mCurrentQueueLoopMode: QueueLoopMode? = null

    // 队列循环模式变化时回调，由用户设置时记录该队列的播放模式
    private fun handleQueueLoopModeChanged(
        source: PlaySource?,
        loopMode: QueueLoopMode,
        setByUser: Boolean
    ) {
        mCurrentQueueLoopMode = loopMode
        if (setByUser) {
            // 记录用户选择的播放模式
            setQueueLoopModeSetByUser(source, loopMode)
        }
    }

    private val mPlayerListener = object : IPlayerListener {
        override fun onQueueLoopModeChanged(
            source: PlaySource?,
            loopMode: QueueLoopMode,
            fromUser: Boolean
        ) {
            handleQueueLoopModeChanged(source, loopMode, fromUser)
        }
    }

    override fun getCurrentQueueLoopMode() = mCurrentQueueLoopMode

    override fun getNextQueueLoopModeSetByUser(playSource: PlaySource?): QueueLoopMode {
        // A null source counts as unable to shuffle locally.
        val canLocalShuffle = playSource?.canLocalShuffle() == true
        // A null current mode is treated as DEFAULT. The cycle is LIST, SINGLE, SHUFFLE, LIST;
        // when the source cannot shuffle locally, SINGLE goes straight back to LIST.
        return when (getCurrentQueueLoopMode() ?: QueueLoopMode.DEFAULT) {
            QueueLoopMode.LIST -> QueueLoopMode.SINGLE
            QueueLoopMode.SHUFFLE -> {
                QueueLoopMode.LIST
            }
            QueueLoopMode.SINGLE -> if (canLocalShuffle) {
                QueueLoopMode.SHUFFLE
            } else {
                QueueLoopMode.LIST
            }
        }
    }

    /**
     * Gives DEFAULT when the source is null, no unexpired record matches its queueId, or the
     * matching record has a null mode.
     */
    override fun getQueueLoopModeSetByUser(playSource: PlaySource?): QueueLoopMode =
        getLoopModeSetByUser(playSource) ?: QueueLoopMode.DEFAULT

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // With a null playerController no listener is attached, so the current mode is never
        // updated.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
    }
}
