/*
 * Keeps one token object per token type in memory and saves it in a storage named from REPO_NAME
 * and the token type. init must run first, because it opens that storage and loads any saved token
 * into mData. fetch and refresh both pass the subclass's fetchActual or refreshActual result
 * through storeInfo, which replaces mData and writes it to storage. getAuthorizationInfo reads
 * mData under the monitor's read lock, and refreshSync takes the write lock and blocks the caller
 * for up to 30 seconds while a refresh runs.
 */
package com.talrabex.biz.profile.authorization

import androidx.annotation.CallSuper
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.arch.error.toError
import com.talrabex.music.common.arch.logger.HostLogger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class AbsTokenManager<PARAMS, INFO : ITokenInfo>(
    protected val tokenType: TokenType,
    protected val dataClass: Class<INFO>
) : ITokenManager<PARAMS, INFO> {

    protected val mLogger by lazy { HostLogger("Luna-Profile", "${tokenType.value}Manager") }
    protected abstract var mData: INFO
    private var localStorage: ICommonStorage? = null

    companion object {
        private const val REPO_NAME = "IDENTITY"
    }

    private val mLock = ReentrantReadWriteLock()
    private val lockMonitor by lazy {
        TokenLockMonitor(
            mLogger,
            mLock,
            ::buildTokenState,
            setOf(AbsTokenManager::class.java.name, this::class.java.name)
        )
    }

    /**
     * Reports authorization, validity and the identity hash of mData without exposing the token
     * itself; if the INFO methods throw, it returns a fallback string instead.
     */
    internal fun buildTokenState(): String {
        return try {
            "authorized=${mData.isAuthorized()}, valid=${mData.isValid()}, identity=${System.identityHashCode(mData)}"
        } catch (e: Throwable) {
            "tokenStateUnknown(${e.message})"
        }
    }

    /**
     * The update runs inside flatMap, so mData and storage change only when the stream is
     * subscribed and an item is emitted; an error from source skips both.
     */
    private fun storeInfo(source: Observable<INFO>): Observable<INFO> {
        return source.flatMap {
            mLogger.i { "store new token info" }
            mData = it
            storeInfo(it)
            Observable.just(it)
        }
    }

    /**
     * If there is no storage, nothing is saved, or the read fails, the subclass's default mData
     * stays as it is.
     */
    private fun tryInitToken() {
        restoreInfo()?.let {
            mLogger.i { "restoreInfo from repo success" }
            mData = it
        }
    }

    override fun getAuthorizationInfo(): INFO {
        val handle = lockMonitor.acquireRead()
        return try {
            mData
        } finally {
            lockMonitor.releaseRead(handle)
        }
    }

    @CallSuper
    open fun init() {
        mLogger.i { "try init manager." }
        // Without a registered ICommonStorageClient, localStorage stays null and all later storage
        // reads, writes and clears are silently skipped.
        localStorage = (allSingleton.get(ICommonStorageClient::class.java) as? ICommonStorageClient)
            ?.getStorage("${REPO_NAME}-${tokenType.value}", 0)
        tryInitToken()
    }

    /**
     * force is ignored here and no lock is taken; the stream is cold, so nothing is stored until
     * it is subscribed.
     */
    final override fun fetch(params: PARAMS, force: Boolean): Observable<INFO> {
        return storeInfo(fetchActual(params))
            .doOnNext { mLogger.i { "fetch success. store new token info" } }
    }

    /**
     * Runs the blocking refreshSync on the io scheduler; an exception thrown inside create reaches
     * subscribers as onError.
     */
    override fun refresh(params: PARAMS, force: Boolean): Observable<INFO> {
        return Observable.create<INFO> { emitter ->
            emitter.onNext(refreshSync(params, force))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    open fun refreshActual(params: PARAMS): Observable<INFO> {
        return fetchActual(params)
    }

    protected abstract fun fetchActual(params: PARAMS): Observable<INFO>

    /**
     * For example, an authorized and valid token with force=false returns at once, and an
     * unauthorized one logs an error and returns the unchanged mData; only the remaining cases
     * refresh.
     */
    override fun refreshSync(params: PARAMS, force: Boolean): INFO {
        var writeLockHandle = TokenLockMonitor.LockHandle()
        // Each path counts the latch down (token still usable, success, error, completion or a
        // thrown exception), so await blocks only while a refresh is in flight.
        val latch = CountDownLatch(1)
        try {
            when {
                // 有token且不强制刷新，就只是正常的返回
                mData.isAuthorized() && mData.isValid() && !force -> {
                    mLogger.i { "token available. " }
                    latch.countDown()
                }
                // 没token，啥也不做
                !mData.isAuthorized() -> {
                    val message = "Refresh failed. because ${tokenType.value} is not authurized."
                    mLogger.e(message.toError()) { "refreshSync failed." }
                    latch.countDown()
                }
                // token无效或强制刷新，需要刷新
                else -> {
                    // Concurrent refreshers queue here; the validity re-check means a later caller
                    // sees the token the first one stored and skips the refresh unless force is
                    // set.
                    synchronized(this) {
                        writeLockHandle = lockMonitor.acquireWrite()
                        if (!mData.isValid() || force) {
                            mLogger.i { "authorized but token invalid. try refresh. force = $force" }
                            mLogger.i { "data's token type = ${mData.javaClass.name}" }
                            // The refresh still runs when the write lock was not obtained; the
                            // monitor only logs that case.
                            if (!writeLockHandle.acquired) {
                                lockMonitor.logRefreshContinueWithoutWriteLock(writeLockHandle.traceId, force)
                            }
                            try {
                                storeInfo(refreshActual(params))
                                    .subscribe({
                                        mLogger.i { "refresh token success. traceId=${writeLockHandle.traceId}" }
                                        latch.countDown()
                                    }, { e ->
                                        mLogger.e(e) { "refresh token failed. traceId=${writeLockHandle.traceId}, because ${e.message} " }
                                        latch.countDown()
                                    }, { latch.countDown() })
                            } catch (e: Throwable) {
                                latch.countDown()
                                throw e
                            }
                        } else {
                            mLogger.i { "try refresh, but currently token available. " }
                            latch.countDown()
                        }
                    }
                }
            }
            // The wait happens outside synchronized, while the write lock handle is held until
            // finally; on timeout it only logs and returns whatever mData holds.
            if (!latch.await(30, TimeUnit.SECONDS)) {
                lockMonitor.logRefreshWaitTimeout(writeLockHandle.traceId, force)
            }
        } finally {
            lockMonitor.releaseWrite(writeLockHandle)
        }
        // Refresh failures are logged, not thrown, so callers must check the returned token's
        // state.
        return mData
    }

    protected fun restoreInfo(): INFO? {
        return try {
            // With no storage this yields null and still logs success.
            val info = localStorage?.getObject(tokenType.value, dataClass)
            mLogger.i { "restoreInfo success." }
            info
        } catch (e: Throwable) {
            mLogger.e(e) { "restoreInfo failed. ${e.message}" }
            e.printStackTrace()
            null
        }
    }

    protected fun storeInfo(info: INFO) {
        try {
            localStorage?.putObject(tokenType.value, info)
            mLogger.i { "storeInfo success." }
            // Only the type is logged; the token info itself must not reach the logs
            mLogger.d { "info = ${info.javaClass.name}" }
        } catch (e: Throwable) {
            mLogger.e(e) { "storeInfo failed. ${e.message}" }
            e.printStackTrace()
        }
    }

    /**
     * Clears the in-memory token in place and wipes this token type's whole storage, without
     * taking the lock.
     */
    open fun clear() {
        mData.clear()
        localStorage?.clearStorage()
        mLogger.i { "clear cache success." }
    }
}
