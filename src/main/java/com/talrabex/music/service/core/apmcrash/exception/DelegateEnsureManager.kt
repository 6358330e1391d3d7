/*
 * Forwards ensure calls to a delegate that init supplies later. Calls made before init are stored
 * as lambdas and replayed, in insertion order, on the delegate inside init.
 */
package com.talrabex.music.service.core.apmcrash.exception

import androidx.annotation.GuardedBy

class DelegateEnsureManager : ILunaEnsureManager {

    /**
     * Volatile, so the lock-free read in doAfterDelegateInit sees a delegate set by init on
     * another thread.
     */
    @Volatile
    private var mDelegate: ILunaEnsureManager? = null

    @GuardedBy("this")
    private val mPendingAction: MutableList<(ILunaEnsureManager) -> Unit> = mutableListOf()


    @Synchronized
    private fun checkPendingThrowableSize() {
    }

    /**
     * Sets the delegate and then drains the queue under the same lock. Calling init again replaces
     * the delegate; the queue is already empty by then.
     */
    @Synchronized
    fun init(delegate: ILunaEnsureManager) {
        this.mDelegate = delegate
        mPendingAction.forEach {
            it(delegate)
        }
        mPendingAction.clear()
    }

    /**
     * Uses double-checked access: a quick read without the lock, then a second read under the
     * lock. That way an action cannot be queued after init has already drained the list.
     */
    private fun doAfterDelegateInit(action: ILunaEnsureManager.() -> Unit) {
        mDelegate.let {
            if (it == null) {
                synchronized(this) {
                    mDelegate.let { delegate ->
                        if (delegate == null) {
                            mPendingAction.add(action)
                            checkPendingThrowableSize()
                        } else {
                            action(delegate)
                        }
                    }
                }
            } else {
                action(it)
            }
        }
    }

    /**
     * Each override wraps the call in a lambda with the delegate as receiver, so the same call
     * runs on it now or later.
     */
    override fun ensureNotReachHere(t: Throwable) {
        doAfterDelegateInit {
            ensureNotReachHere(t)
        }
    }

    override fun ensureNotReachHere(t: Throwable, msg: String) {
        doAfterDelegateInit {
            ensureNotReachHere(t, msg)
        }
    }

    override fun ensureNotReachHere(msg: String) {
        doAfterDelegateInit {
            ensureNotReachHere(msg)
        }
    }
}
