/*
 * Emits the cached value, then queries the server only if the cache wrapper reports expiry or the
 * local observable fails. Both paths end through notifyIfComplete, which turns a recorded server
 * error into onError and otherwise completes.
 */
package com.talrabex.music.common.arch.net.strategy

import com.talrabex.player.api.util.CompositeDisposableSafe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

/**
 * 先发出本地缓存，缓存过期时再请求服务器；本地失败时直接请求服务器
 */
class CacheWithExpireRefresh : Strategy {
    override fun <T : Any> createRequest(local: Observable<T>, server: Observable<T>): Observable<T> {
        // Wrapping lets subscribe read cacheResponse and isExpired from each local item.
        val localWrap = local.map { CacheWrapper(it, true) }
        return Observable.create(CacheWithExpireRefreshObservable(localWrap, server))
    }

    private class CacheWithExpireRefreshObservable<T : Any>(
            val local: Observable<CacheWrapper<T>>,
            val server: Observable<T>
    ) : ObservableOnSubscribe<T> {
        private var mEmitter: ObservableEmitter<T>? = null

        private var mDisposable = CompositeDisposableSafe()

        /**
         * Set by either server error handler just before notifyIfComplete runs, and cleared on
         * each subscribe.
         */
        var serverError: Throwable? = null

        /**
         * The stream therefore ends after the first server item, a server error, or a cache value
         * that is not expired.
         */
        fun notifyIfComplete() {
            serverError?.let {
                val isDisposed = mEmitter?.isDisposed ?: false
                if (!isDisposed) {
                    mEmitter?.onError(it)
                }
            }
            mEmitter?.onComplete()
        }

        /**
         * These fields are overwritten here, so one instance tracks only its most recent
         * subscriber.
         */
        override fun subscribe(emitter: ObservableEmitter<T>) {
            mEmitter = emitter
            val disposables = CompositeDisposableSafe()
            mDisposable = disposables
            serverError = null
            val localDisposable = local.observeOn(Schedulers.io())
                    .subscribe({
                        val warpValue = it
                        val value = warpValue.cacheResponse
                        // A null cacheResponse throws here, and the lambda observer routes that to
                        // the error handler below, which falls back to the server.
                        emitter.onNext(value!!)
                        if (warpValue.isExpired) {
                            disposables.add(server.subscribe({
                                emitter.onNext(it)
                                notifyIfComplete()
                            }, {
                                serverError = it
                                notifyIfComplete()
                            }))
                        } else {
                            notifyIfComplete()
                        }

                    }, {
                        // Local failed, so the server alone supplies the value, observed on the io
                        // scheduler.
                        val serverDisposable = server.observeOn(Schedulers.io())
                                .subscribe({
                                    emitter.onNext(it)
                                    notifyIfComplete()
                                }, {
                                    serverError = it
                                    notifyIfComplete()
                                })
                        disposables.add(serverDisposable)
                    })
            mDisposable.add(localDisposable)
            // Disposing the emitter cancels the local subscription and any server subscription
            // added later.
            mEmitter?.setCancellable { disposables.dispose() }
        }

    }

}
