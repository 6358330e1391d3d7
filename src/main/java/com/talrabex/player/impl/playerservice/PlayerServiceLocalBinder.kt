/*
 * Local binder that hands back the service and reports itself alive until the service is
 * destroyed.
 */
package com.talrabex.player.impl.playerservice

import android.os.Binder

internal class PlayerServiceLocalBinder(private val pService: PlayerService) : Binder(), ILocalBinder {

    override fun isBinderAlive(): Boolean {
        return !pService.isDestroyed
    }

    override fun getService(): PlayerService {
        return pService
    }

}
