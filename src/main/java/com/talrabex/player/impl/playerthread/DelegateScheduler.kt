/*
 * Scheduler that stands in for one not yet available. Until setScheduler is called, createWorker
 * hands out QueueWorkers that hold scheduled runnables as PendingTasks. setScheduler makes each
 * recorded worker resubmit its live tasks through scheduleDirect, and later workers and schedule
 * calls go straight to the real scheduler. Disposing a PendingTask removes it from its worker and
 * disposes the forwarded submission if there is one.
 */
package com.talrabex.player.impl.playerthread

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class DelegateScheduler : Scheduler() {
    private var mScheduler: Scheduler? = null
    private val mWorkers = arrayListOf<QueueWorker>()

    @Synchronized
    override fun createWorker(): Worker {
        // Workers are tracked only while no scheduler is set, and the list is cleared once they
        // have been forwarded.
        return mScheduler?.createWorker() ?: QueueWorker().also {
            mWorkers.add(it)
        }
    }

    @Synchronized
    fun setScheduler(scheduler: Scheduler) {
        mScheduler = scheduler
        mWorkers.forEach { it.forwardTaskTo(scheduler) }
        mWorkers.clear()
    }

    class QueueWorker : Worker() {
        private val mTasks: ArrayList<PendingTask> = arrayListOf()
        private var mScheduler: Scheduler? = null
        private var mIsDisposed = false

        @Synchronized
        fun addTask(task: PendingTask) {
            mTasks.add(task)
        }

        @Synchronized
        override fun dispose() {
            val tasks = ArrayList(mTasks)
            mTasks.clear()
            mIsDisposed = true
            // Iterates a copy because each PendingTask.dispose calls back into removeTask on this
            // worker.
            tasks.forEach { it.dispose() }
        }

        /**
         * 把任务转至Scheduler执行
         */
        @Synchronized
        fun forwardTaskTo(scheduler: Scheduler) {
            mScheduler = scheduler
            // Forwarded tasks stay in mTasks, so disposing the worker later still cancels them
            // through their stored disposal.
            mTasks.forEach {
                if (!it.isDisposed) {
                    // The delay starts again at forwarding time: a task with a 100 ms delay queued
                    // 40 ms before setScheduler runs about 100 ms after it, not 60 ms.
                    val disposal = scheduler.scheduleDirect(it.run, it.delay, it.unit)
                    it.setDisposal(disposal)
                }
            }
        }

        @Synchronized
        override fun isDisposed(): Boolean {
            return mIsDisposed
        }

        @Synchronized
        fun removeTask(task: PendingTask) {
            mTasks.remove(task)
        }

        @Synchronized
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
            if (mIsDisposed) {
                return Disposables.disposed()
            }
            mScheduler?.let {
                // After forwarding, new tasks skip the queue and are not tracked by this worker,
                // so dispose does not reach them.
                return it.scheduleDirect(run, delay, unit)
            }
            return PendingTask(run, delay, unit, this).also { addTask(it) }
        }
    }

    class PendingTask(
            val run: Runnable,
            val delay: Long,
            val unit: TimeUnit,
            private val mWorker: QueueWorker
    ) : Disposable {

        private var mDisposable: Disposable? = null

        private var mIsDisposed = false

        @Synchronized
        fun setDisposal(disposable: Disposable) {
            mDisposable = disposable
        }

        override fun dispose() {
            mWorker.removeTask(this)
            synchronized(this) {
                // Cancels the submission on the real scheduler if the task was already forwarded.
                // Otherwise, removal from the worker's list keeps it from being forwarded.
                mDisposable?.dispose()
                mIsDisposed = true
            }
        }

        @Synchronized
        override fun isDisposed(): Boolean {
            return mIsDisposed
        }
    }
}
