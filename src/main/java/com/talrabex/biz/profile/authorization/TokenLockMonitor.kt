/*
 * Wraps a ReentrantReadWriteLock with timed acquisition and diagnostic logging for token access.
 * tryAcquire calls tryLock with a timeout taken from TokenExpireConfig. A successful write records
 * a WriteLockSnapshot of its holder; a failed attempt logs a throttled timeout and counts
 * contention against the current holder. Releases clear the snapshot only when the traceId
 * matches, and any path that sees the lock free drops a snapshot left behind. Each log category
 * keeps its own AtomicLong timestamp, so shouldLog throttles the categories independently.
 */
package com.talrabex.biz.profile.authorization

import com.talrabex.biz.profile.config.TokenExpireConfig
import com.talrabex.music.common.arch.logger.HostLogger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock

internal class TokenLockMonitor(
    private val logger: HostLogger,
    private val lock: ReentrantReadWriteLock,
    private val tokenStateProvider: () -> String,
    private val skipClassNames: Set<String>,
    private val slowLockThresholdMs: Long = SLOW_LOCK_THRESHOLD_MS,
    private val logThrottleWindowMs: Long = LOG_THROTTLE_WINDOW_MS,
    private val callerTraceDepth: Int = CALLER_TRACE_DEPTH,
) {
    /**
     * Returned by acquireWrite and passed back to releaseWrite. The traceId matches the release to
     * its snapshot, and acquired=false makes release skip the unlock.
     */
    data class LockHandle(
        val traceId: Long = -1L,
        val acquired: Boolean = false,
    )

    private companion object {
        const val SLOW_LOCK_THRESHOLD_MS = 500L
        const val LOG_THROTTLE_WINDOW_MS = 10_000L
        const val CALLER_TRACE_DEPTH = 8
        /**
         * Lives in the companion, so IDs are shared by every instance and start at 1. A traceId of
         * zero or below therefore means that no ID was assigned.
         */
        val LOCK_TRACE_ID = AtomicLong(0L)
    }

    /**
     * Holds at most one snapshot, describing the current write holder. It is removed only through
     * compareAndSet, so an older release can never remove a newer holder's snapshot.
     */
    private val activeWriteLock = AtomicReference<WriteLockSnapshot?>(null)
    /**
     * Each of these timestamps starts at 0, so the first event in its category always passes
     * shouldLog.
     */
    private val readTimeoutLogAtMs = AtomicLong(0L)
    private val writeTimeoutLogAtMs = AtomicLong(0L)
    private val refreshWaitTimeoutLogAtMs = AtomicLong(0L)
    private val refreshBypassLogAtMs = AtomicLong(0L)
    private val slowWriteAcquireLogAtMs = AtomicLong(0L)
    private val slowWriteReleaseLogAtMs = AtomicLong(0L)

    /**
     * Takes the frames of a new Throwable, skips leading Thread frames and then frames of this
     * class or of skipClassNames, and keeps callerTraceDepth frames. The result looks like
     * "Repo.load:42 <- Api.get:17", or "unknown" if no frame is left.
     */
    private fun buildCallerTrace(): String {
        val helperClassName = TokenLockMonitor::class.java.name
        val trace = Throwable().stackTrace
            .asSequence()
            .dropWhile { it.className == Thread::class.java.name }
            .dropWhile { it.className == helperClassName || it.className in skipClassNames }
            .take(callerTraceDepth)
            .joinToString(" <- ") { "${it.className.substringAfterLast('.')}.${it.methodName}:${it.lineNumber}" }
        return trace.ifBlank { "unknown" }
    }

    private fun buildLockState(): String {
        return "readLockCount=${lock.readLockCount}, readHoldCount=${lock.readHoldCount}, " +
            "writeHoldCount=${lock.writeHoldCount}, isWriteLocked=${lock.isWriteLocked}, " +
            "isWriteLockedByCurrentThread=${lock.isWriteLockedByCurrentThread}, queueLength=${lock.queueLength}, " +
            "hasQueuedThreads=${lock.hasQueuedThreads()}"
    }

    private fun buildThreadState(): String {
        val thread = Thread.currentThread()
        return "${thread.name}(${thread.id})"
    }

    private fun buildTokenState(): String {
        return tokenStateProvider.invoke()
    }

    /**
     * Runs the stale cleanup first, then reports "none" when there is no snapshot to describe.
     * holdMs is measured from the snapshot's nanoTime at acquisition.
     */
    private fun buildWriteOwnerState(snapshot: WriteLockSnapshot? = activeWriteLock.get()): String {
        cleanupStaleWriteLockSnapshot(snapshot)
        if (snapshot == null) {
            return "none"
        }
        // A snapshot that was replaced or cleared in the meantime is still reported while the lock
        // remains write-locked.
        if (activeWriteLock.get() !== snapshot && !lock.isWriteLocked) {
            return "none"
        }
        val holdMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - snapshot.acquiredAtNanos)
        return "traceId=${snapshot.traceId}, ownerThread=${snapshot.ownerThread}, acquireWaitMs=${snapshot.acquireWaitMs}, " +
            "holdMs=$holdMs, contentionCount=${snapshot.contentionCount.get()}, ownerCaller=${snapshot.ownerCaller}"
    }

    private fun cleanupStaleWriteLockSnapshot() {
        cleanupStaleWriteLockSnapshot(activeWriteLock.get())
    }

    /**
     * With the default traceId the match always holds. release passes the handle's traceId, so a
     * snapshot belonging to another holder is left alone. The snapshot is dropped only while no
     * thread holds the write lock.
     */
    private fun cleanupStaleWriteLockSnapshot(
        snapshot: WriteLockSnapshot?,
        traceId: Long = snapshot?.traceId ?: -1L,
    ) {
        if (snapshot == null) return
        if (snapshot.traceId != traceId) return
        if (!lock.isWriteLocked) {
            activeWriteLock.compareAndSet(snapshot, null)
        }
    }

    /**
     * Called right after the write unlock; the traceId check keeps a later writer's snapshot in
     * place.
     */
    private fun clearWriteLockSnapshot(traceId: Long) {
        val snapshot = activeWriteLock.get() ?: return
        if (snapshot.traceId == traceId) {
            activeWriteLock.compareAndSet(snapshot, null)
        }
    }

    /**
     * Must run before release, because the unlock clears the snapshot this method reads. Slow
     * releases without contention are throttled, while contended releases are always logged.
     * Example with threshold 500: hold 600 ms and contention 0 gives a throttled info log; hold
     * 100 ms and contention 2 gives a warning.
     */
    private fun logWriteReleaseIfNeeded(handle: LockHandle) {
        if (!handle.acquired) {
            return
        }
        val snapshot = activeWriteLock.get() ?: return
        if (snapshot.traceId != handle.traceId) {
            return
        }
        val holdMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - snapshot.acquiredAtNanos)
        val contentionCount = snapshot.contentionCount.get()
        val shouldLogSlowRelease = holdMs >= slowLockThresholdMs || contentionCount != 0L
        if (!shouldLogSlowRelease) {
            return
        }
        // 无争用的慢释放可能只是拿锁后做了耗时工作，允许限流；出现争用则直接记录。
        if (contentionCount == 0L && !shouldLog(slowWriteReleaseLogAtMs)) {
            return
        }
        if (contentionCount > 0L) {
            logger.w {
                "release write lock after contention. traceId=${handle.traceId}, holdMs=$holdMs, " +
                    "contentionCount=$contentionCount, acquireWaitMs=${snapshot.acquireWaitMs}, " +
                    "ownerThread=${snapshot.ownerThread}, lockState=${buildLockState()}, ownerCaller=${snapshot.ownerCaller}"
            }
            return
        }
        logger.i {
            "release write lock(slow). traceId=${handle.traceId}, holdMs=$holdMs, thresholdMs=$slowLockThresholdMs, " +
                "acquireWaitMs=${snapshot.acquireWaitMs}, ownerThread=${snapshot.ownerThread}, " +
                "lockState=${buildLockState()}"
        }
    }

    /**
     * A compareAndSet loop that lets at most one caller per window log. Example with a 10000 ms
     * window and last=1000: now=5000 returns false; now=12000 swaps in 12000 and returns true, and
     * a racing thread that loses the swap re-reads 12000 and returns false.
     */
    private fun shouldLog(lastLogAtMs: AtomicLong): Boolean {
        val now = System.currentTimeMillis()
        while (true) {
            val lastLoggedAt = lastLogAtMs.get()
            if (now - lastLoggedAt < logThrottleWindowMs) {
                return false
            }
            if (lastLogAtMs.compareAndSet(lastLoggedAt, now)) {
                return true
            }
        }
    }

    private fun nextLockTraceId(): Long {
        return LOCK_TRACE_ID.incrementAndGet()
    }

    /**
     * Contention on the current writer is counted before throttling, so a later release still sees
     * it even when this log is suppressed.
     */
    private fun onLockAcquireTimeout(
        writeLock: Boolean,
        lockTimeout: Long,
        waitMs: Long,
        traceId: Long,
    ) {
        cleanupStaleWriteLockSnapshot()
        val timeoutLogAtMs = if (writeLock) writeTimeoutLogAtMs else readTimeoutLogAtMs
        // Read attempts arrive with -1, so a fresh ID is taken just for this log line.
        val resolvedTraceId = traceId.takeIf { it > 0L } ?: nextLockTraceId()
        val activeWriteLockSnapshot = activeWriteLock.get()
        activeWriteLockSnapshot?.contentionCount?.incrementAndGet()
        if (!shouldLog(timeoutLogAtMs)) {
            return
        }
        val lockType = if (writeLock) "write" else "read"
        logger.e {
            "try get $lockType lock timeout. traceId=$resolvedTraceId, timeoutMs=$lockTimeout, " +
                "waitMs=$waitMs, thread=${buildThreadState()}, tokenState=${buildTokenState()}, " +
                "lockState=${buildLockState()}, writeOwner=${buildWriteOwnerState()}, caller=${buildCallerTrace()}"
        }
    }

    /**
     * Only write acquisitions are tracked. The snapshot is stored before the slow-acquire check,
     * so contention from waiting threads is counted against it.
     */
    private fun onLockAcquired(writeLock: Boolean, traceId: Long, waitMs: Long) {
        if (!writeLock) {
            return
        }
        val snapshot = WriteLockSnapshot(
            traceId = traceId,
            ownerThread = buildThreadState(),
            ownerCaller = buildCallerTrace(),
            acquireWaitMs = waitMs,
            acquiredAtNanos = System.nanoTime(),
        )
        activeWriteLock.set(snapshot)
        if (waitMs < slowLockThresholdMs || !shouldLog(slowWriteAcquireLogAtMs)) {
            return
        }
        logger.w {
            "write lock acquired slowly. traceId=$traceId, waitMs=$waitMs, thresholdMs=$slowLockThresholdMs, " +
                "thread=${snapshot.ownerThread}, lockState=${buildLockState()}, caller=${snapshot.ownerCaller}"
        }
    }

    /**
     * A positive traceId is kept. A write without one gets a new ID, while a read keeps -1. The
     * timeout is read from TokenExpireConfig in milliseconds.
     */
    private fun tryAcquire(writeLock: Boolean, traceId: Long = -1L): LockHandle {
        val lockType = if (writeLock) "write" else "read"
        val lockTimeout = if (writeLock) TokenExpireConfig.tokenWriteLockTimeout else TokenExpireConfig.tokenReadLockTimeout
        val resolvedTraceId = when {
            traceId > 0L -> traceId
            writeLock -> nextLockTraceId()
            else -> traceId
        }
        val start = System.nanoTime()
        try {
            val lockObj = if (writeLock) lock.writeLock() else lock.readLock()
            val acquired = lockObj.tryLock(lockTimeout, TimeUnit.MILLISECONDS)
            val waitMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
            if (acquired) {
                onLockAcquired(writeLock, resolvedTraceId, waitMs)
            } else {
                onLockAcquireTimeout(writeLock, lockTimeout, waitMs, resolvedTraceId)
            }
            return LockHandle(resolvedTraceId, acquired)
        } catch (e: Throwable) {
            val waitMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
            val traceForError = if (resolvedTraceId <= 0L) nextLockTraceId() else resolvedTraceId
            logger.e(e) {
                "try get $lockType lock failed. traceId=$traceForError, timeoutMs=$lockTimeout, " +
                    "waitMs=$waitMs, thread=${buildThreadState()}, tokenState=${buildTokenState()}, " +
                    "lockState=${buildLockState()}, writeOwner=${buildWriteOwnerState()}, " +
                    "caller=${buildCallerTrace()}, ${e.message}"
            }
            // tryLock clears the interrupt flag when it throws, so the flag is set again here for
            // the caller.
            if (e is InterruptedException) {
                Thread.currentThread().interrupt()
            }
            return LockHandle(traceForError, false)
        }
    }

    /**
     * The snapshot is captured before unlocking so the finally block can drop it by traceId. The
     * cleanup runs even when nothing was acquired or the unlock threw.
     */
    private fun release(acquired: Boolean, writeLock: Boolean = false, traceId: Long = -1L) {
        val lockType = if (writeLock) "write" else "read"
        val latestWriteLockSnapshotBeforeRelease = if (writeLock) activeWriteLock.get() else null
        try {
            if (acquired) {
                try {
                    if (writeLock) {
                        lock.writeLock().unlock()
                        clearWriteLockSnapshot(traceId)
                    } else {
                        lock.readLock().unlock()
                    }
                } catch (e: Throwable) {
                    // Unlock failures are logged and not rethrown, so the finally cleanup still
                    // runs.
                    logger.e(e) {
                        "try release $lockType lock failed. traceId=$traceId, thread=${buildThreadState()}, " +
                            "lockState=${buildLockState()}, ${e.message}"
                    }
                }
            }
        } finally {
            if (writeLock) {
                cleanupStaleWriteLockSnapshot(latestWriteLockSnapshotBeforeRelease, traceId)
            }
        }
    }

    /**
     * Reads get no traceId and no snapshot, so only the Boolean result is returned.
     */
    fun acquireRead(): Boolean {
        return tryAcquire(writeLock = false).acquired
    }

    fun acquireWrite(): LockHandle {
        return tryAcquire(writeLock = true, traceId = nextLockTraceId())
    }

    fun releaseRead(acquired: Boolean) {
        release(acquired = acquired, writeLock = false)
    }

    /**
     * logWriteReleaseIfNeeded comes first because the snapshot it inspects is cleared during
     * release.
     */
    fun releaseWrite(handle: LockHandle) {
        logWriteReleaseIfNeeded(handle)
        release(acquired = handle.acquired, writeLock = true, traceId = handle.traceId)
    }

    /**
     * Also counts as contention on the current write holder, so that holder's release log reports
     * it.
     */
    fun logRefreshWaitTimeout(traceId: Long, force: Boolean) {
        cleanupStaleWriteLockSnapshot()
        val writeOwnerSnapshot = activeWriteLock.get()
        writeOwnerSnapshot?.contentionCount?.incrementAndGet()
        if (!shouldLog(refreshWaitTimeoutLogAtMs)) {
            return
        }
        logger.e {
            "refreshSync wait timeout(30s). traceId=$traceId, force=$force, thread=${buildThreadState()}, " +
                "tokenState=${buildTokenState()}, lockState=${buildLockState()}, writeOwner=${buildWriteOwnerState()}, " +
                "caller=${buildCallerTrace()}"
        }
    }

    /**
     * Unlike logRefreshWaitTimeout, this method does not add to the holder's contention count.
     */
    fun logRefreshContinueWithoutWriteLock(traceId: Long, force: Boolean) {
        cleanupStaleWriteLockSnapshot()
        if (!shouldLog(refreshBypassLogAtMs)) {
            return
        }
        logger.e {
            "refreshSync continue without write lock. traceId=$traceId, force=$force, thread=${buildThreadState()}, " +
                "tokenState=${buildTokenState()}, lockState=${buildLockState()}, writeOwner=${buildWriteOwnerState()}, " +
                "caller=${buildCallerTrace()}"
        }
    }

    /**
     * contentionCount is a shared mutable counter inside an otherwise immutable snapshot,
     * incremented by other threads. AtomicReference.compareAndSet compares by identity, so two
     * snapshots with equal fields are still told apart.
     */
    private data class WriteLockSnapshot(
        val traceId: Long,
        val ownerThread: String,
        val ownerCaller: String,
        val acquireWaitMs: Long,
        val acquiredAtNanos: Long,
        val contentionCount: AtomicLong = AtomicLong(0L),
    )
}
