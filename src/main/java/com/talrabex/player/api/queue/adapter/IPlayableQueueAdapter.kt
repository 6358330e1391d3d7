/*
 * Contract for handing a loaded PlayableQueue to the player. Both methods take the play source,
 * the queue, a possibly null IPlayQueueController and the load context, and report through
 * AddResult. In DefaultPlayableQueueAdapter both methods share one path, and with no current item
 * either call sets the origin queue instead of adding to it.
 */
package com.talrabex.player.api.queue.adapter

import com.talrabex.player.api.queue.AddResult
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource

interface IPlayableQueueAdapter {
    /**
     * Appends [playableQueue] to the player's queue.
     */
    fun appendPlayableQueueToPlayer(
        playSource: PlaySource,
        playableQueue: PlayableQueue,
        playQueueController: IPlayQueueController?,
        loadContext: QueueLoadStartContext,
    ): AddResult

    /**
     * Prepends [playableQueue] to the player's queue.
     */
    fun prependPlayableQueueToPlayer(
        playSource: PlaySource,
        playableQueue: PlayableQueue,
        playQueueController: IPlayQueueController?,
        loadContext: QueueLoadStartContext
    ): AddResult
}
