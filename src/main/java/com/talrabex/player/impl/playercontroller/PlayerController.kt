package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.config.init.PlayerInitConfig
import com.talrabex.player.api.playercontroller.DelegatePlayerController
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.service.IPlayerControllerService
import com.talrabex.player.api.servicecenter.createSessionID
import com.talrabex.player.impl.config.PlayerInitializer
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.playerthread.PlayerThreadPool
import com.talrabex.player.impl.plugin.InternalPlayerPluginBinder
import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * File-private, so this one instance is reachable only from code in this file.
 */
private val mDelegatePlayer = DelegatePlayerController()

/**
 * The player's entry: answers as the playing player once init has run, and with defaults before.
 */
object PlayerController : IPlayerController by mDelegatePlayer {

    private val mLogger = HostLogger("playerInit", "PlayerController")

    private var mCompositePlayer: CompositePlayerController? = null

    private var mPlayerInitConfig: PlayerInitConfig? = null

    /**
     * Controllers asked for before init; init sets them up with the config.
     */
    private val mPendingSinglePlayers = LinkedHashMap<PlayerType, DelegateSinglePlayerController>()

    /**
     * The controllers handed to init, answered until the player thread has built their players,
     * so that no second player of a type is built meanwhile.
     */
    private val mInitSinglePlayers = LinkedHashMap<PlayerType, DelegateSinglePlayerController>()

    @Synchronized
    fun init(config: PlayerInitConfig) {
        if (mCompositePlayer != null) {
            ensureNotReachHere("PlayerController has been initialized")
            return
        }
        val initPlayerTypeData = config.initPlayerTypeData
        if (initPlayerTypeData == null || !initPlayerTypeData.isValid()) {
            ensureNotReachHere("invalid initPlayerTypeData: $initPlayerTypeData")
            return
        }
        PlayerInitializer().init(config)
        mPlayerInitConfig = config

        val bid = createSessionID()
        val shadowPlayer = ShadowPlayerController()
        val compositePlayer = CompositePlayerController(bid, shadowPlayer)
        shadowPlayer.attachPlayer(compositePlayer)
        // Bound first, so the playing bid's services find the controller when they register.
        ServiceCenter.bind(bid, IPlayerControllerService::class.java, compositePlayer)
        config.context?.let {
            InternalPlayerPluginBinder(config).bindPluginToPlayingPlayer(ServiceCenter, bid, it)
        }

        val controllers = LinkedHashMap<PlayerType, DelegateSinglePlayerController>()
        initPlayerTypeData.initPlayerTypeList.forEach { type ->
            controllers[type] = mPendingSinglePlayers.remove(type) ?: DelegateSinglePlayerController()
        }
        val pendingSinglePlayers = LinkedHashMap(mPendingSinglePlayers)
        mPendingSinglePlayers.clear()
        mInitSinglePlayers.putAll(controllers)
        mInitSinglePlayers.putAll(pendingSinglePlayers)
        // On the player thread each player is built before the playing type is chosen.
        PlayerThreadPool.getPlayerThreadExecutor().runInPlayerThread {
            compositePlayer.initPlayers(controllers, initPlayerTypeData.defaultPlayingPlayerType, config)
            compositePlayer.initPendingSinglePlayers(pendingSinglePlayers, config)
            synchronized(this) { mInitSinglePlayers.clear() }
        }
        mCompositePlayer = compositePlayer
        mDelegatePlayer.delegate = compositePlayer

        config.queueInitializer
            ?.init(controllers, PlayerThreadPool.getPlayerThreadExecutor(), initPlayerTypeData)
            ?.subscribe({
                mLogger.i { "queue init, success: ${it.isSuccess}" }
            }, {
                mLogger.e(it) { "queue init failed" }
            })
    }

    /**
     * Before init the controller is kept and set up by init. isManagedByPlayer is kept for the
     * callers; every controller built here is managed by the player.
     */
    @Synchronized
    fun getOrBuildPlayerController(playerType: PlayerType, isManagedByPlayer: Boolean = true): IPlayerController {
        val compositePlayer = mCompositePlayer
            ?: return mPendingSinglePlayers.getOrPut(playerType) { DelegateSinglePlayerController() }
        return mInitSinglePlayers[playerType]
            ?: compositePlayer.getOrBuildPlayerController(playerType, mPlayerInitConfig)
    }
}
