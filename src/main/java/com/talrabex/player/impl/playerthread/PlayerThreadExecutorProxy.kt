/*
 * Forwards every player-thread call to the wrapped executor. Registration and bid are handled by a
 * separate BaseService the proxy owns, so onRegister and onUnRegister never reach the wrapped
 * executor.
 */
package com.talrabex.player.impl.playerthread

import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.servicecenter.BaseService
import io.reactivex.Scheduler

class PlayerThreadExecutorProxy(private val mPlayerThreadExecutor: IPlayerThreadExecutor) : IPlayerThreadExecutor {

    private val mBaseService = BaseService()

    override fun checkIsPlayerThread() {
        mPlayerThreadExecutor.checkIsPlayerThread()
    }

    /**
     * Read from the proxy's own BaseService, not from the wrapped executor.
     */
    override val bid: String
        get() = mBaseService.bid

    override fun getScheduler(): Scheduler {
        return mPlayerThreadExecutor.getScheduler()
    }

    override fun onRegister(bid: String) {
        mBaseService.onRegister(bid)
    }

    override fun onUnRegister() {
        mBaseService.onUnRegister()
    }

    override fun remove(action: Runnable) {
        mPlayerThreadExecutor.remove(action)
    }

    override fun runInPlayerThread(action: Runnable) {
        mPlayerThreadExecutor.runInPlayerThread(action)
    }

    override fun runInPlayerThread(action: () -> Unit) {
        // Passes the lambda through unchanged, so the wrapped executor does its own Runnable
        // wrapping.
        mPlayerThreadExecutor.runInPlayerThread(action)
    }

}
