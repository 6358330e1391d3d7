/*
 * Runs submitted Callables on per-type executors and delivers each result to an Rx emitter from
 * one dispatcher HandlerThread, while letting Migration work pause new job submissions. A call to
 * submit wraps the job and token in a JobInfo, which either goes straight to a CompletionService
 * or, while paused, into pendingJobs through an ENQUEUE message. Every CompletionService writes
 * into the shared mCompleteQueue, and a DRAIN message empties it on the handler thread, checking
 * each result against the current token. Migrations run one at a time from migrationQueue, and
 * jobs resume once pendingCount falls back to zero.
 */
package com.aldenor.android.datamanager.internal

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import com.aldenor.android.datamanager.ExecutorFactory
import com.aldenor.android.datamanager.JobScheduler
import com.aldenor.android.datamanager.Migration
import com.aldenor.android.datamanager.TokenMismatchException
import com.bytedance.common.utility.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.CompletionService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorCompletionService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class DefaultJobScheduler(private val mExecutorFactory: ExecutorFactory) : JobScheduler,
    Handler.Callback {

    companion object {
        const val TAG = "DefaultJobScheduler"

        /**
         * 分发任务结果
         */
        const val ACTION_DRAIN = 1

        /**
         * 将任务添加到暂存列表中
         */
        const val ACTION_ENQUEUE = 2

        /**
         * 执行暂存的任务
         */
        const val ACTION_FLUSH = 3

        /**
         * 将[Migration]添加到队列中
         */
        const val ACTION_ENQUEUE_MIGRATION = 4

        /**
         * 执行[Migration]
         */
        const val ACTION_EXECUTE_MIGRATION = 5
    }

    /**
     * 默认线程池
     */
    private val mDefaultExecutor by lazy {
        // Fallback for any jobType whose ExecutorFactory returns null, so those jobs run one after
        // another on a single thread.
        Executors.newSingleThreadExecutor()
    }

    /**
     * 完成任务队列
     */
    private val mCompleteQueue: LinkedBlockingQueue<Future<Any>> by lazy {
        // Shared by every CompletionService, so a single drain loop sees finished futures from all
        // executors in completion order.
        LinkedBlockingQueue()
    }

    /**
     * Holds one CompletionService per jobType, created the first time that type is submitted.
     */
    private val completionServices = ConcurrentHashMap<Class<*>, CompletionService<Any>>()

    /**
     * 当前正在执行中的任务数量，包括队列中以及执行中的
     */
    private val runningCount = AtomicInteger()

    /**
     * 暂停时，将任务缓存到这个列表中
     */
    private val pendingJobs = ArrayList<JobInfo<*>>()

    /**
     * 当前token，提交任务时会记录下来，执行任务和分发结果时需要与[currentProcessToken]一致
     */
    @Volatile
    private var currentProcessToken: String = ""

    /**
     * 迁移任务队列
     */
    private val migrationQueue = LinkedList<MigrationInfo>()

    /**
     * 暂停标识
     */
    private val paused = AtomicBoolean(false)

    /**
     * 需要执行的迁移数量
     */
    private val pendingCount = AtomicInteger()

    /**
     * Keeps the subscriptions of running migrations.
     */
    private val disposables = CompositeDisposable()

    /**
     * Volatile so the null check outside the lock in ensureHandler sees a handler published by
     * another thread.
     */
    @Volatile
    private var handler: Handler? = null

    private val lock = Any()

    private fun <T> enqueueJob(job: JobInfo<T>) {
        Logger.d(TAG, "enqueueJob, job: $job")
        sendEnqueueMessage(job)
    }

    /**
     * The token is read when submit is called, not when subscribed. Because Observable.create is
     * lazy, each subscription submits the Callable again.
     */
    override fun <T> submit(job: Callable<T>, jobType: Class<*>): Observable<T> {
        val token = currentProcessToken
        return Observable.create<T> {
            val jobInfo = JobInfo(job, jobType, it, token)
            submitOrEnqueueJob(jobInfo)
        }
    }

    /**
     * Double-checked creation starts exactly one job_dispatcher thread, so all handleMessage calls
     * and all pendingJobs and migrationQueue access stay on that thread.
     */
    private fun ensureHandler() {
        if (handler != null) {
            return
        }
        synchronized(lock) {
            if (handler == null) {
                val thread = HandlerThread("job_dispatcher").apply { start() }
                handler = Handler(thread.looper, this)
            }
        }
    }

    private fun getCompletionService(jobType: Class<*>): CompletionService<Any> {
        // Locks on the Class object itself, so a check-then-put race for one jobType cannot create
        // two services for it.
        synchronized(jobType) {
            val existed = completionServices[jobType]
            if (existed != null) {
                return existed
            }
            val executor = mExecutorFactory.executorFor(jobType) ?: mDefaultExecutor
            val service = ExecutorCompletionService(
                executor,
                mCompleteQueue
            )
            completionServices[jobType] = service
            return service
        }
    }

    /**
     * After a change, jobs still holding the old token skip their Callable and fail with
     * TokenMismatchException when drained.
     */
    fun setCurrentToken(token: String) {
        if (token == currentProcessToken) {
            return
        }
        currentProcessToken = token
    }

    private fun drainResults() {
        // Runs on the handler thread and blocks in take() until futures arrive, so other messages
        // wait until runningCount reaches zero.
        while (runningCount.get() > 0) {

            val future = mCompleteQueue.take()
            // JobCallable catches every Throwable, so get() returns a wrapper rather than throwing
            // ExecutionException.
            val rawResult = future.get()
            val wrapper = rawResult as? ResultWrapper<Any?>
            val currentToken = currentProcessToken

            Logger.d(
                TAG,
                "handleDispatchJobResult, rawResult: $rawResult, currentToken: $currentToken"
            )

            if (wrapper != null) {
                // Example: a job submitted under token "a" while the token is now "b" is skipped
                // in JobCallable and gets TokenMismatchException here. If the token is back to "a"
                // by drain time, the null result gives IllegalStateException instead.
                if (wrapper.token == currentToken) {
                    // 即使任务执行成功，结果却是null，也认为是异常。
                    val result = wrapper.result
                    if (result != null) {
                        wrapper.emitter.onNext(result)
                        wrapper.emitter.onComplete()
                    } else {
                        // tryOnError avoids an undeliverable-error report when the subscriber has
                        // already disposed.
                        wrapper.emitter.tryOnError(wrapper.throwable ?: IllegalStateException("result is null"))
                    }
                } else {
                    wrapper.emitter.tryOnError(TokenMismatchException("jobToken: ${wrapper.token}, currentToken: $currentToken"))
                }
            } else {
                Logger.w(TAG, "result is null, rawResult: $rawResult")
            }

            // Decremented for every future, including non-wrapper results, so the loop count
            // matches the increments in submitJob.
            runningCount.decrementAndGet()
        }
    }

    private fun executeNextMigration() {
        // Takes only one migration per message. finishTask posts the next execute message, so
        // migrations run one after another.
        val next = migrationQueue.poll()
        if (next != null) {
            Logger.d(TAG, "handleExecuteOneMigration")
            val migration = next.migration
            val callback = next.completeCallback
            val disposable = migration.doMigration()
                .doFinally {
                    finishTask(callback)
                }
                .subscribe(
                    { Log.d(TAG, "migrate success, version: ${migration.version}") },
                    { throwable -> Log.e(TAG, "migrate failed, version: ${migration.version}", throwable) }
                )
            disposable.addTo(disposables)
        }
    }

    private fun finishTask(runnable: Runnable) {
        // Example: two scheduled migrations raise the count 0→1 (pause) and 1→2. Finishing them
        // lowers it 2→1 and then 1→0, which resumes and flushes.
        if (pendingCount.decrementAndGet() == 0) {
            resume()
        }
        runnable.run()
        // Sent even when migrationQueue may be empty; executeNextMigration then does nothing.
        sendExecuteMigrationMessage()
    }

    private fun pause() {
        Logger.d(TAG, "pause")
        paused.set(true)
    }

    private fun resume() {
        Logger.d(TAG, "resume")
        paused.set(false)
        // The flush runs on the handler thread after any ENQUEUE messages already queued, so those
        // jobs are in pendingJobs first.
        sendFlushMessage()
    }

    fun scheduleMigration(migration: Migration, completeCallback: Runnable) {
        // Only the first of several concurrent migrations pauses job submission.
        if (pendingCount.getAndIncrement() == 0) {
            pause()
        }

        // Both messages go through the handler, so the queue offer runs before the execute message
        // polls.
        sendMigrationMessage(MigrationInfo(migration, completeCallback))
        sendExecuteMigrationMessage()
    }

    // region send message

    private fun sendDrainMessage() {
        ensureHandler()
        // Skips the send if a drain is already queued, since that drain loops until runningCount
        // reaches zero and will pick up this job too.
        if (handler?.hasMessages(ACTION_DRAIN) == true) {
            return
        }
        handler?.obtainMessage(ACTION_DRAIN)?.sendToTarget()
    }

    private fun <T> sendEnqueueMessage(job: JobInfo<T>) {
        ensureHandler()
        handler?.obtainMessage(ACTION_ENQUEUE, job)?.sendToTarget()
    }

    private fun sendFlushMessage() {
        ensureHandler()
        handler?.obtainMessage(ACTION_FLUSH)?.sendToTarget()
    }

    private fun sendMigrationMessage(migrationInfo: MigrationInfo) {
        ensureHandler()
        handler?.obtainMessage(ACTION_ENQUEUE_MIGRATION, migrationInfo)?.sendToTarget()
    }

    private fun sendExecuteMigrationMessage() {
        ensureHandler()
        if (handler?.hasMessages(ACTION_EXECUTE_MIGRATION) == true) {
            return
        }
        handler?.obtainMessage(ACTION_EXECUTE_MIGRATION)?.sendToTarget()
    }
    // endregion

    // region job
    private fun <T> submitJob(job: JobInfo<T>) {
        Logger.d(TAG, "submitJob, job: $job")
        val jobCallable = JobCallable(job)
        // 传入jobType，如果有实例，则返回jobType对应的线程池，否则返回默认的线程池
        getCompletionService(job.jobType).submit(
            jobCallable as Callable<Any>
        )
        // Counted after submission, and the drain message follows, so the drain loop waits on this
        // future.
        runningCount.incrementAndGet()
        sendDrainMessage()
    }

    private fun <T> submitOrEnqueueJob(job: JobInfo<T>) {
        Logger.d(TAG, "submitOrEnqueueJob, job: $job")
        // Jobs submitted while paused are held on the handler thread and submitted again by
        // ACTION_FLUSH.
        if (paused.get()) {
            enqueueJob(job)
        } else {
            submitJob(job)
        }
    }
    // endregion

    override fun handleMessage(msg: Message): Boolean = with(msg) {
        Logger.d(TAG, "handleMessage: msg: $this")
        when (this?.what) {
            ACTION_DRAIN -> drainResults()
            ACTION_ENQUEUE -> (this.obj as? JobInfo<*>)?.let(pendingJobs::add)
            ACTION_FLUSH -> {
                // If the scheduler was paused again, submitOrEnqueueJob posts a new ENQUEUE
                // message. That message is handled after clear(), so those jobs are not lost.
                pendingJobs.forEach { submitOrEnqueueJob(it) }
                pendingJobs.clear()
            }
            ACTION_ENQUEUE_MIGRATION -> (this.obj as? MigrationInfo)?.let(migrationQueue::offer)
            ACTION_EXECUTE_MIGRATION -> executeNextMigration()
            else -> return false
        }
        return true
    }

    /**
     * 任务信息
     */
    data class JobInfo<T>(
        val job: Callable<T>,
        val jobType: Class<*>,
        val emitter: ObservableEmitter<T>,
        val token: String
    )

    /**
     * 迁移封装
     */
    data class MigrationInfo(
        val migration: Migration,
        val completeCallback: Runnable
    )

    /**
     * Carries the emitter and token alongside the outcome, so drainResults can reach the right
     * subscriber without any lookup.
     */
    data class ResultWrapper<T>(
        val emitter: ObservableEmitter<T>,
        val result: T?,
        val token: String,
        val throwable: Throwable?
    )

    /**
     * 任务执行器
     */
    inner class JobCallable<T>(private val jobInfo: JobInfo<T>) :
        Callable<ResultWrapper<T>> {
        override fun call(): ResultWrapper<T> {
            var result: T? = null
            var throwable: Throwable? = null
            try {
                // Compares against the token at execution time; a mismatched job is never called
                // and returns null for both result and throwable.
                if (jobInfo.token == currentProcessToken) {
                    result = jobInfo.job.call()
                }
            } catch (t: Throwable) {
                throwable = t
            }
            return ResultWrapper(
                jobInfo.emitter,
                result,
                jobInfo.token,
                throwable
            )
        }
    }
}
