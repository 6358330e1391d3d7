/*
 * An RxJava Scheduler that can be handed out before its real scheduler exists. Workers created
 * earlier are QueueWorkers that buffer each task as a PendingTask. setScheduler forwards every
 * buffered task via scheduleDirect, and later schedules on those workers go straight through.
 * Workers created afterwards come from the real scheduler itself. The PendingTask stays the
 * caller's handle, and disposing it also disposes its forwarded run.
 */
package com.talrabex.music.common.arch.tea.executor

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

class DelegateScheduler : Scheduler() {
    private var mScheduler: Scheduler? = null
    private val mWorkers = mutableListOf<QueueWorker>()
    @Synchronized
    override fun createWorker(): Worker {
        val scheduler = mScheduler
        return if (scheduler != null) {
            scheduler.createWorker()
        } else {
            val worker = QueueWorker()
            mWorkers.add(worker)
            worker
        }
    }

    @Synchronized
    fun setScheduler(scheduler: Scheduler) {
        this.mScheduler = scheduler
        // Forwarding happens under this scheduler's lock, so a concurrent createWorker either sees
        // the new scheduler or is already listed here.
        for (queueWorker in mWorkers) {
            queueWorker.forwardTaskTo(scheduler)
        }
        mWorkers.clear()
    }

    private class QueueWorker : Worker() {

        private val mTasks = mutableListOf<PendingTask>()
        private var mScheduler: Scheduler? = null
        private var mIsDisposed = false

        @Synchronized
        override fun isDisposed(): Boolean {
            return mIsDisposed
        }

        @Synchronized
        override fun dispose() {
            // Forwarded tasks are disposed too, and later schedules are refused.
            val tasks = mTasks.toList()
            mTasks.clear()
            mIsDisposed = true
            tasks.forEach { it.dispose() }
        }

        @Synchronized
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
            if (mIsDisposed) {
                return Disposables.disposed()
            }
            val scheduler = mScheduler
            return if (scheduler != null) {
                scheduler.scheduleDirect(run, delay, unit)
            } else {
                val pendingTask = PendingTask(run = run, delay = delay, unit = unit, worker = this)
                addTask(pendingTask)
                pendingTask
            }
        }

        @Synchronized
        fun addTask(task: PendingTask) {
            mTasks.add(task)
        }

        @Synchronized
        fun removeTask(task: PendingTask) {
            mTasks.remove(task)
        }

        @Synchronized
        fun forwardTaskTo(scheduler: Scheduler) {
            this.mScheduler = scheduler
            // Buffered tasks remain in mTasks after forwarding, so disposing the worker still
            // reaches them and, via setDisposal, their forwarded runs; tasks already disposed are
            // skipped.
            mTasks.forEach { task ->
                if (!task.isDisposed()) {
                    // The delay restarts at forwarding time; for example, a 500 ms task queued 200
                    // ms before setScheduler runs about 500 ms after it, not 300.
                    val disposal = scheduler.scheduleDirect(task.run, task.delay, task.unit)
                    task.setDisposal(disposal)
                }
            }
        }
    }

    private class PendingTask(
            val run: Runnable,
            val delay: Long,
            val unit: TimeUnit,
            private val worker: QueueWorker
    ) : Disposable {
        private var mDisposable: Disposable? = null
        private var mIsDisposed: Boolean = false

        override fun dispose() {
            // The worker lock is released before this task's lock is taken, so this path never
            // holds both at once.
            worker.removeTask(this)
            synchronized(this) {
                mDisposable?.dispose()
                mIsDisposed = true
            }
        }

        @Synchronized
        override fun isDisposed(): Boolean {
            return mIsDisposed
        }

        @Synchronized
        fun setDisposal(disposable: Disposable) {
            mDisposable = disposable
        }
    }
}
