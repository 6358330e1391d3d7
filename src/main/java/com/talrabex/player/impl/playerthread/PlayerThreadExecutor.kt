/*
 * Runs player work on one dedicated HandlerThread that starts at construction, with audio thread
 * priority by default. Actions go through a Handler on that thread's Looper, or run inline when
 * the caller is already on it. The RxJava Scheduler wraps the same Looper and is created once,
 * then cached. Priority can be changed later from any thread.
 */
package com.talrabex.player.impl.playerthread

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * 封装player线程的具体实现
 */
class PlayerThreadExecutor(priority: Int = Process.THREAD_PRIORITY_AUDIO) : BaseService(), IPlayerThreadExecutor {

    private var mScheduler: Scheduler? = null
    @Volatile
    private var priority = priority
    /**
     * Lazy so the Handler is built on first use, after mPlayerThread has been created and started.
     */
    private val mPlayerHandler: Handler by lazy {
        Handler(mPlayerThread.looper)
    }

    private val mHostLogger = HostLogger("PlayerThreadExecutor", "PlayerThreadExecutor")

    private val mPlayerThread = HandlerThread("player_thread", this.priority).apply {
        start()
    }

    override fun checkIsPlayerThread() {
        if (mPlayerHandler.looper != Looper.myLooper()) {
            ensureNotReachHere(IllegalStateException("This method is not invoked in player thread"))
        }
    }

    @Synchronized
    override fun getScheduler(): Scheduler {
        mScheduler?.let {
            return it
        }
        return AndroidSchedulers.from(mPlayerHandler.looper).also {
            mScheduler = it
        }
    }

    override fun remove(action: Runnable) {
        // Only cancels posts that have not run yet; actions that ran inline are unaffected.
        mPlayerHandler.removeCallbacks(action)
    }

    override fun runInPlayerThread(action: Runnable) {
        if (mPlayerHandler.looper == Looper.myLooper()) {
            // Running inline means the action goes ahead of anything still queued on the Handler.
            action.run()
        } else {
            mPlayerHandler.post(action)
        }
    }

    @SuppressLint("android_os_process_setThreadPriority_check")
    fun updateThreadPriority(priority: Int) {
        if (priority == this.priority) {
            return
        }
        this.priority = priority
        mHostLogger.i { "updateThreadPriority priority:${this.priority}" }
        // Process.setThreadPriority(int) changes the calling thread, so it is posted to run on the
        // player thread itself.
        mPlayerHandler.post {
            Process.setThreadPriority(this.priority)
        }
    }

    override fun runInPlayerThread(action: () -> Unit) {
        runInPlayerThread(Runnable { action() })
    }

}
