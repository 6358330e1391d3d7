/*
 * Binder returned to local clients, handing back the player service directly.
 */
package com.talrabex.player.impl.playerservice

import android.os.Binder

/**
 * 本地执行的 binder
 */
internal class LocalBinder(
    private val pService: MediaBrowserPlayerService
) : Binder(), ILocalBinder {
    /**
     * Alive exactly while the service is not destroyed.
     */
    override fun isBinderAlive(): Boolean = !pService.isDestroyed

    /**
     * Returns the concrete service type, narrowing the interface's return type.
     */
    override fun getService(): MediaBrowserPlayerService = pService
}
