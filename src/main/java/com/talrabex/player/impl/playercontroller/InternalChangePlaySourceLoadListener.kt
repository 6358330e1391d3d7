/*
 * Watches the queue-load result after an inner player is switched to a goal play source, then
 * detaches itself and updates the composite controller. A failed load adjusts the players order. A
 * successful load may make this player the playing one.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.innerplayer.IInnerPlayerController

class InternalChangePlaySourceLoadListener(
        private val goalPlaySource: PlaySource,
        private val player: IInnerPlayerController?,
        private val compositePlayerController: CompositePlayerController,
        private val playerType: PlayerType?,
        private val play: Boolean
) : IPlayerListener {
    override fun onPlayQueueLoadNextFailed(playQueueChangeEnable: Boolean, playSource: PlaySource, error: Throwable, loadStartContext: QueueLoadStartContext, loadEndContext: QueueLoadEndContext) {
        // The check is by identity, so an equal but distinct source object leaves the listener
        // registered.
        if (playSource === goalPlaySource) {
            player?.removePlayerListener(this)
        }

        // 2100205: error code the player reports for a failed load of an invalid play source
        if (!playSource.isValid() && error.toPlayerError().errorCode == PlayerError.QUEUE_EMPTY) {
            // A null playerType is passed on as it is.
            compositePlayerController.removePlayerFromPlayersOrder(playerType)
        }
    }

    /**
     * Detaches whichever source succeeded, unlike the failure path.
     */
    override fun onPlayQueueLoadNextSuccess(playQueueChangeEnable: Boolean, playSource: PlaySource, queue: PlayableQueue, loadStartContext: QueueLoadStartContext, loadEndContext: QueueLoadEndContext) {
        player?.removePlayerListener(this) //播放源切换了播放源，移除切换监听
        // With play false, the listener only detaches, and the playing player is left unchanged.
        if (!play) {
            return
        }
        // A null player type skips the switch.
        playerType?.let {
            compositePlayerController.maybeChangePlayingPlayerTo(it)
        }
    }
}
