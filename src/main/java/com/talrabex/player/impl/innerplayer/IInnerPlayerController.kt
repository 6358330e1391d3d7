/*
 * Gathers the service, threading, queue, media player, player controller and queue loader
 * contracts into one interface for the inner player. It adds setup, media player release and
 * playing-player-type notification.
 */
package com.talrabex.player.impl.innerplayer

import com.talrabex.player.api.mediaplayer.IMetaMediaPlayer
import com.talrabex.player.api.playercontroller.IMetaPlayerController
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playerthread.IPlayerThreadExecutorProvider
import com.talrabex.player.api.queue.IMetaPlayQueueController
import com.talrabex.player.api.queue.load.IQueueLoaderProvider
import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.trimmemory.TrimMemoryResult

interface IInnerPlayerController : IBaseService, IPlayerThreadExecutorProvider, IMetaPlayQueueController,
    IMetaMediaPlayer, IMetaPlayerController, IQueueLoaderProvider {

    /**
     * Takes the InnerPlayerConfig that the controller is set up with.
     */
    fun init(config: InnerPlayerConfig)

    /**
     * Returns a TrimMemoryResult, or null when no result is given.
     */
    fun releaseMediaPlayer(): TrimMemoryResult?

    fun notifyPlayingPlayerChanged(playerType: PlayerType)
}
