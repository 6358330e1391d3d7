/*
 * Runs exactly one inner player of a single PlayerType. Building the controller calls initPlayer.
 * It makes a session id and binds services under that id. It then builds and initializes an
 * InnerPlayer from a fresh factory, provider and lifecycle objects. On the player thread it
 * attaches the composite listener and interceptor, and only after that sets the executor. The
 * query methods check that they run on the player thread when a player and executor exist, and
 * report this player as the only one, always playing. Quality choice is passed to the inner
 * player, and memory trimming goes to the ITrimMemoryPlugin found in ServiceCenter for bid.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.config.init.PlayerInitConfig
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.impl.innerplayer.IInnerPlayerController
import com.talrabex.player.impl.innerplayer.InnerPlayer
import com.talrabex.player.impl.innerplayer.InnerPlayerConfig
import com.talrabex.player.impl.lifecycle.AppLifecycleRegistry
import com.talrabex.player.impl.lifecycle.PlayerContainerLifecycleServiceImpl
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.mediaplayer.MediaPlayerFactory
import com.talrabex.player.impl.mediaplayer.MediaPlayerProvider
import com.talrabex.player.impl.trimmemory.ITrimMemoryPlugin
import com.talrabex.player.servicecenter.context.SessionManager
import com.talrabex.player.servicecenter.impl.ServiceCenter

internal class SinglePlayerController constructor(
    playerType: PlayerType,
    private val mPlayerInitConfig: PlayerInitConfig?
) : BaseSinglePlayerController() {

    init {
        //初始化加载
        initPlayer(playerType)
    }

    /**
     * Each call builds a new InnerPlayer with its own factory, provider and lifecycle objects. The
     * bid is taken into its config. The custom playback time config is null when no init config
     * was given.
     */
    private fun getInnerPlayer(bid: String, taskName: String, playerType: PlayerType): IInnerPlayerController {
        val mediaatPlayerProvider = MediaPlayerProvider()
        val mediaPlayerFactory = MediaPlayerFactory(playerType)
        val playerContainerLifecycleService = PlayerContainerLifecycleServiceImpl(playerType)
        val appLifecycleRegistry = AppLifecycleRegistry()
        val innerPlayer = InnerPlayer({ true }, null, null)
        val innerPlayerConfig = InnerPlayerConfig(
            bid = bid,
            playerType = playerType,
            audioFocusControllerEnable = true,
            mediaPlayerFactory = mediaPlayerFactory,
            mediaPlayerProvider = mediaatPlayerProvider,
            playerContainerLifecycle = appLifecycleRegistry,
            playerContainerLifecycleService = playerContainerLifecycleService,
            customPlaybackTimeConfig = mPlayerInitConfig?.playbackTimeConfig,
        )
        // Initialization happens before return because initPlayer reads the player's executor
        // right after storing it.
        innerPlayer.init(innerPlayerConfig)
        return innerPlayer
    }


    private fun initPlayer(type: PlayerType) {
        mPlayerType = type
        // The same generated id serves as the key for service binding and as the inner player's
        // bid.
        val uid = SessionManager.UID_GENERATOR()
        bindServices(uid, type, mPlayerInitConfig, isMainProcess = false)
        setMPlayer(getInnerPlayer(uid, type.value ?: "", type))
        // If the player has no executor, the block below never runs, so no listener or interceptor
        // is attached.
        val executor = this.mPlayer?.executor
        // Listener and interceptor registration happen on the player thread. The executor stays
        // unset until this task has run.
        executor?.runInPlayerThread {
            mPlayer?.addPlayerListener(mCompositeListener)
            mPlayer?.addPlayerInterceptor(mCompositeInterceptor)
            setExecutor(executor)
        }
    }

    override fun getPlayersOrder(): List<PlayerType> {
        // The thread check is skipped when there is no player or no executor.
        this.mPlayer?.executor?.checkIsPlayerThread()
        // The list holds one type, or is empty when playerType is null.
        return listOfNotNull(this.playerType)
    }

    override fun switchToPlayingPlayer() {
        ensureNotReachHere(NotImplementedError())
    }

    /**
     * 裁剪内存优化
     */
    override fun trimMemory(level: Int) {
        this.mPlayer?.executor?.checkIsPlayerThread()
        ServiceCenter.get(bid, ITrimMemoryPlugin::class.java)?.trimMemory(level)
    }

    override fun getPlayingPlayerType(): PlayerType? {
        this.mPlayer?.executor?.checkIsPlayerThread()
        return playerType
    }

    override fun maybeChangePlayingPlayerTo(type: PlayerType?) {
        // Nothing to change, since only one player exists.
        return
    }

    override fun isPlayingPlayer(): Boolean {
        this.mPlayer?.executor?.checkIsPlayerThread()
        // The single player is always the playing one.
        return true
    }

    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
        this.mPlayer?.executor?.checkIsPlayerThread()
        // Without a player, the result is a failed Result with a null payload.
        return this.mPlayer?.setUserSelectedQuality(userSelectedQuality) ?: Result(false, null)
    }

}
