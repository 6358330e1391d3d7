/*
 * Buffers player-thread work until a real IPlayerThreadExecutor arrives through setExecutor, then
 * forwards everything to it. Actions posted before that wait in mPendingActions, and
 * runPendingActions sends them on in the order they were added. getScheduler returns a
 * DelegateScheduler, which holds its workers' tasks the same way until it gets the real executor's
 * scheduler.
 */
package com.talrabex.player.impl.playerthread

import androidx.annotation.GuardedBy
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import io.reactivex.Scheduler
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 *
 * IPlayerThreadExecutor 的代理
 */
class DelegateExecutor : BaseService(), IPlayerThreadExecutor {
    /**
     * Null until setExecutor is called. runInPlayerThread reads it under mPendingActionsLock, and
     * the flush after setExecutor takes that same lock after storing the executor, so an action
     * queued while the reference was null is picked up by that flush.
     */
    private val mExecutorRef = AtomicReference<IPlayerThreadExecutor>()
    private val mPendingActionsLock = Any()
    @GuardedBy("mPendingActionsLock")
    private val mPendingActions = ArrayList<Runnable>()
    private val mDelegateScheduler = DelegateScheduler()

    private fun runPendingActions() {
        val executor = mExecutorRef.get() ?: run {
            ensureNotReachHere("mExecutor has not been init")
            return
        }
        mDelegateScheduler.setScheduler(executor.scheduler)
        // Copies and clears under the lock, then posts outside it, so actions the executor runs
        // inline on the calling thread do not run while the lock is held.
        val pendingAction: ArrayList<Runnable> = ArrayList()
        synchronized(mPendingActionsLock) {
            pendingAction.addAll(mPendingActions)
            mPendingActions.clear()
        }
        for (action in pendingAction) {
            executor.runInPlayerThread(action)
        }
    }

    override fun checkIsPlayerThread() {
        val executor = mExecutorRef.get()
        if (null == executor) {
            // 还未初始化
            ensureNotReachHere(IllegalStateException("mExecutor is not init"))
        } else {
            executor.checkIsPlayerThread()
        }
    }

    override fun getScheduler(): Scheduler {
        return mDelegateScheduler
    }

    override fun remove(action: Runnable) {
        synchronized(mPendingActionsLock) {
            mPendingActions.remove(action)
        }
        // Removes from both places because the action may still be queued here or may already have
        // been handed to the executor.
        mExecutorRef.get()?.remove(action)
    }

    override fun runInPlayerThread(action: Runnable) {
        val executor = synchronized(mPendingActionsLock) {
            val current = mExecutorRef.get()
            if (current == null) {
                mPendingActions.add(action)
            }
            current
        }
        executor?.runInPlayerThread(action)
    }

    fun setExecutor(executor: IPlayerThreadExecutor?) {
        // Passing null only stores it, and later actions queue again until a non-null executor is
        // set.
        mExecutorRef.set(executor)
        executor?.let {
            runPendingActions()
        }
    }

    override fun runInPlayerThread(action: () -> Unit) {
        runInPlayerThread(Runnable { action() })
    }
}
