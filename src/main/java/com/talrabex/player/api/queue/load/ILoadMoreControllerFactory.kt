/*
 * Takes a play queue controller to build a load-more controller from; the call returns Unit.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.IPlayQueueController

interface ILoadMoreControllerFactory {
    fun buildLoadMoreController(playQueueController: IPlayQueueController)
}
