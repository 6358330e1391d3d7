/*
 * Builds a controller for a bid, source and loop mode. Returning null lets
 * CompositePlayableListManagerFactory try its next factory.
 */
package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.queue.souce.PlaySource

interface ILoopModeQueueItemControllerFactory {
    fun buildPlayableListManager(
        bid: String,
        playSource: PlaySource?,
        loopMode: PlayableListLoopMode
    ): ILoopModeQueueItemController?
}
