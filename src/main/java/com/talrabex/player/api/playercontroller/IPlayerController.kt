/*
 * Merges thread execution, play-queue control, media playback, player-level control and queue
 * loading into one controller contract. It adds player-type handling, service lookup, notification
 * refresh and memory trimming. The playerType and playingPlayerType properties call their get
 * functions, and JvmName keeps their getters from clashing with those functions on the JVM.
 */
package com.talrabex.player.api.playercontroller

import com.talrabex.player.api.mediaplayer.IMetaMediaPlayer
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playerthread.IPlayerThreadExecutorProvider
import com.talrabex.player.api.queue.IMetaPlayQueueController
import com.talrabex.player.api.queue.load.IQueueLoaderProvider
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.IBaseService

interface IPlayerController : IPlayerThreadExecutorProvider, IMetaPlayQueueController, IMetaMediaPlayer,
    IMetaPlayerController, IQueueLoaderProvider {

    fun canInsertToNext(): Boolean

    fun getPlayerType(): PlayerType?

    val playerType: PlayerType?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playerType") get() = getPlayerType()

    fun getPlayersOrder(): List<PlayerType>

    fun getPlayingPlayerType(): PlayerType?

    val playingPlayerType: PlayerType?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playingPlayerType") get() = getPlayingPlayerType()

    /**
     * Looks up a service by its class; the nullable result means callers must handle an absent
     * service.
     */
    fun <T : IBaseService> getService(clazz: Class<T>): T?

    fun getShadowPlayerController(): IShadowPlayerController?

    fun isPlayingPlayer(): Boolean

    fun maybeChangePlayingPlayerTo(playerType: PlayerType?)

    /**
     * predicate defaults to null, so callers may omit it.
     */
    fun playBySourceWithInteraction(
        playSource: PlaySource,
        type: PlayBySourceType,
        listener: IPlayBySourceWithInteractionListener,
        predicate: (() -> Boolean)? = null,
    )

    fun refreshNotification()

    fun switchToPlayingPlayer()

    fun trimMemory(level: Int)
}
