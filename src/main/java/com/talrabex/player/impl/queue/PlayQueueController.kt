/*
 * Builds a fresh service context holding a PlayQueueLoadManager each time the controller
 * registers, and hands it to the base queue controller. On registration the context is filled and
 * assigned to serviceContext before super.onRegistered() runs. On unregistration the manager is
 * destroyed only after base unregistration finishes. Load listeners are forwarded to the base's
 * queueLoaderManager.
 */
package com.talrabex.player.impl.queue

import com.talrabex.player.api.queue.load.ILoadMoreController
import com.talrabex.player.api.queue.load.IPlayQueueLoadListener
import com.talrabex.player.api.queue.load.IPlayQueueLoaderManager
import com.talrabex.player.api.queue.loopmode.ILoopModeQueueItemControllerFactory
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.queue.load.PlayQueueLoadManager
import com.talrabex.player.servicecenter.impl.BaseServiceContext

class PlayQueueController constructor(
    loopModeQueueControllerFactory: ILoopModeQueueItemControllerFactory?,
    private val mIsPlayingPlayer: (() -> Boolean)? = null
) : BasePlayQueueController(loopModeQueueControllerFactory) {
    private val mLogger = HostLogger("playerPlayQueue", "PlayQueueController")

    private val mLoadMoreController: ILoadMoreController = DefaultLoadMoreController(this)


    override fun onRegistered() {
        BaseServiceContext(false).apply {
            val loadManager =
                PlayQueueLoadManager(bid, mLoadMoreController, mIsPlayingPlayer)
            putDependency(IPlayQueueLoaderManager::class.java, loadManager)
            // serviceContext is assigned before super.onRegistered() below, so the load manager is
            // already in it when base registration runs.
            serviceContext = this
        }
        super.onRegistered()
    }

    override fun onUnRegister() {
        // The load manager is read before base unregistration clears the context.
        val loadManager = serviceContext?.getDependency(IPlayQueueLoaderManager::class.java) as? PlayQueueLoadManager
        super.onUnRegister()
        // Destroy comes last, after the base has finished unregistering.
        loadManager?.destroy()
    }

    override fun setPlayQueueLoadListener(listener: IPlayQueueLoadListener) {
        // If queueLoaderManager is null the listener is dropped without error.
        queueLoaderManager?.setPlayQueueLoadListener(listener)
    }

}
