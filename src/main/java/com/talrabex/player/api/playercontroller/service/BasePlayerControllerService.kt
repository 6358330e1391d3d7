/*
 * A base service that gives subclasses the player-thread executor and the player controller. Each
 * getter calls getService on every access, so either result may be null.
 */
package com.talrabex.player.api.playercontroller.service

import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.servicecenter.BaseService

open class BasePlayerControllerService : BaseService() {
    protected val executor: IPlayerThreadExecutor?
        get() = getService(IPlayerThreadExecutor::class.java)

    /**
     * JvmName keeps this getter's JVM name apart from getPlayerController() below, so the two
     * signatures do not clash.
     */
    val playerController: IPlayerController?
        @JvmName("playerController") get() = getService(IPlayerControllerService::class.java)

    fun getPlayerController(): IPlayerController? = playerController
}
