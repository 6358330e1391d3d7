/*
 * Queues ensure requests until a real ILunaEnsureManager is installed by init, then replays them
 * in arrival order and forwards later requests directly. The delegate is read without locking on
 * the fast path and rechecked under the instance lock before queueing, and init sets it and drains
 * the queue under that same lock.
 */
package com.talrabex.player.impl.logger.exception

import androidx.annotation.GuardedBy
import com.talrabex.player.api.logger.ILunaEnsureManager
import com.talrabex.player.impl.util.DebugUtil

class DelegateEnsureManager : ILunaEnsureManager {

    @Volatile
    private var mDelegate: ILunaEnsureManager? = null
    @GuardedBy("this")
    private val mPendingAction = ArrayList<(ILunaEnsureManager) -> Unit>()


    override fun ensureNotReachHere(t: Throwable) {
        doAfterDelegateInit {
            it.ensureNotReachHere(t)
        }
    }

    override fun ensureNotReachHere(t: Throwable, msg: String) {
        doAfterDelegateInit {
            it.ensureNotReachHere(t, msg)
        }
    }

    override fun ensureNotReachHere(msg: String) {
        doAfterDelegateInit {
            it.ensureNotReachHere(msg)
        }
    }

    private fun doAfterDelegateInit(block: (ILunaEnsureManager) -> Unit) {
        // A non-null value here lets the request skip the lock entirely.
        val delegate = mDelegate
        if (delegate == null) {
            synchronized(this) {
                // Recheck under the lock: init may have run since the first read, and queueing
                // then would leave the action never replayed.
                val delegateAfterLock = mDelegate
                if (delegateAfterLock == null) {
                    mPendingAction.add(block)
                    checkPendingThrowableSize()
                } else {
                    block(delegateAfterLock)
                }
            }
        } else {
            block(delegate)
        }
    }

    private val DEFAULT_PENDING_THROWABLE_MAX_SIZE = 100
    @Synchronized
    private fun checkPendingThrowableSize() {
        //在debug模式下跳过该检查
        if (DebugUtil.isDebug()) return
        // In release builds, once the queue exceeds 100 actions (for example, at the 101st
        // request), each further queued request reports an IllegalStateException to the current
        // thread's uncaught exception handler, if one is set, instead of throwing.
        mPendingAction.size.let {size ->
            if (size > DEFAULT_PENDING_THROWABLE_MAX_SIZE) {
                val thread = Thread.currentThread()
                //通过标准errorHandler的方式通知error
                val handler = thread.uncaughtExceptionHandler
                handler?.uncaughtException(
                    thread,
                    IllegalStateException("pendingThrowableSize is $size, make sure init() method is invoked")
                )
            }
        }
    }

    @Synchronized
    fun init(delegate: ILunaEnsureManager) {
        this.mDelegate = delegate
        //触发pending中的异常处理
        mPendingAction.iterator().forEach {
            // Replayed actions run while the lock is held, so concurrent callers that still see a
            // null delegate wait here.
            it(delegate)
        }
        mPendingAction.clear()
    }


}
