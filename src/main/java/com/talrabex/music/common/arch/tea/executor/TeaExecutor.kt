/*
 * Owns one background HandlerThread and two gates that hold work until init: plain actions via
 * ActionScheduler and Rx tasks via DelegateScheduler. init opens both, first running queued
 * actions, then binding the delegate to the thread's looper. Actions from executeOrEnqueue always
 * end up on that thread, inline when already there.
 */
package com.talrabex.music.common.arch.tea.executor

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object  TeaExecutor {
    private var hasInit = false
    @Volatile
    internal var priority : Int? = null

    private val mDelegateScheduler = DelegateScheduler()
    private val mActionScheduler = ActionScheduler(false)

    val thread : HandlerThread by lazy {
        HandlerThread("tea_logger").apply {
            start()
        }
    }

    internal val mHandler : Handler by lazy {
        Handler(thread.looper).apply {
            // As the first message on the looper, this applies a priority stored before the
            // handler existed.
            post(object : Runnable {
                @SuppressLint("android_os_process_setThreadPriority_check")
                override fun run() {
                    priority?.run {
                        Process.setThreadPriority(Process.myTid(),this )
                    }
                }
            })
        }
    }

    internal val isLoggerThread : Boolean
       get() = Thread.currentThread() == mHandler.looper.thread

    fun executeOrEnqueue(action: () -> Unit) {
        mActionScheduler.executeOrEnqueue {
            if (isLoggerThread) {
                action()
            } else {
                mHandler.post {
                    action()
                }
            }
        }
    }

     val scheduler : Scheduler
        get() {
        return mDelegateScheduler
    }

    @Synchronized
    fun init() {
        hasInit = true
        mActionScheduler.executeActions()
        mDelegateScheduler.setScheduler(AndroidSchedulers.from(mHandler.looper))
    }

    @SuppressLint("android_os_process_setThreadPriority_check")
    @Synchronized
    fun setThreadPriority(priority: Int) {
        this.priority = priority
        // Before init the value is only stored, and that first handler message picks it up.
        if (hasInit) {
            mHandler.post {
                Process.setThreadPriority(Process.myTid(), priority)
            }
        }
    }
}
