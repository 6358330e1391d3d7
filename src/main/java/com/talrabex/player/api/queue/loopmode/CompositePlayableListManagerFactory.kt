/*
 * Chains several controller factories and returns the first non-null controller, trying them in
 * list order. A null result means no factory handled the loop mode, and an empty list always gives
 * null.
 */
package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.queue.souce.PlaySource

class CompositePlayableListManagerFactory(
    private val mFactories: List<ILoopModeQueueItemControllerFactory>
) : ILoopModeQueueItemControllerFactory {

    override fun buildPlayableListManager(
        bid: String,
        playSource: PlaySource?,
        loopMode: PlayableListLoopMode
    ): ILoopModeQueueItemController? {
        for (factory in mFactories) {
            loopMode.let {
                factory.buildPlayableListManager(bid, playSource, it)?.let { manager ->
                    return manager
                }
            }
        }
        return null
    }
}
