/*
 * Holds one shared PlayerThreadExecutor, created on the first request.
 */
package com.talrabex.player.impl.playerthread

object PlayerThreadPool {

    private val mExecutor: PlayerThreadExecutor by lazy {
        PlayerThreadExecutor()
    }

    fun getPlayerThreadExecutor(): PlayerThreadExecutor {
        return mExecutor
    }
}
