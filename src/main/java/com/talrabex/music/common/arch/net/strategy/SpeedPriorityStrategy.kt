/*
 * Runs the local and server sources at the same time and merges them into one stream. Server items
 * always pass through, while a local item passes only until the server has finished with stored
 * data. Both subscriptions report to notifyIfComplete, which ends the stream once both sides are
 * done and emits the server error first if there was one. A local error is recorded but does not
 * end the stream on its own.
 */
package com.talrabex.music.common.arch.net.strategy

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.util.CompositeDisposableSafe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable

/**
 * 本地与服务端同时请求：
 * 1. 服务端数据到达即下发
 * 2. 本地数据仅在服务端未完成或尚无数据时下发
 * 3. 两者都结束后，若服务端出错则下发错误，随后结束
 */
class SpeedPriorityStrategy : Strategy {

    override fun <T : Any> createRequest(
        local: Observable<T>,
        server: Observable<T>
    ): Observable<T> {
        return Observable.create(SpeedObservable<T>(local, server))
    }

    private class SpeedObservable<T : Any>(
        val local: Observable<T>,
        val server: Observable<T>
    ) : ObservableOnSubscribe<T> {

        /**
         * One SpeedObservable is built per createRequest call, so these fields are shared by every
         * subscription of the returned Observable.
         */
        var localError: Throwable? = null
        var serverError: Throwable? = null

        var localJobCompleted = false
        var serverJobCompleted = false
        private val logger = HostLogger(TAG, "SpeedPriorityStrategy")

        private var mEmitter: ObservableEmitter<T>? = null
        private val mDisposable = CompositeDisposableSafe()
        var mData: T? = null

        @Throws(Exception::class)
        override fun subscribe(emitter: ObservableEmitter<T>) {
            mEmitter = emitter
            val subscriptions = CompositeDisposable()
            // Each upstream disposable is added here through doOnSubscribe, so disposing the
            // downstream cancels both sources.
            emitter.setDisposable(subscriptions)
            mDisposable.add(local.doOnSubscribe { subscriptions.add(it) }.subscribe({
                // 服务端尚未返回数据时才下发本地数据
                if (!serverJobCompleted || mData == null) {
                    emitter.onNext(it)
                }
                logger.d { "UserService local job finished" }
                localJobCompleted = true
                // mData holds the latest item from either side. For example, local A arrives while
                // the server is still running, so A is forwarded; a local item that arrives after
                // a server item is dropped.
                mData = it

                notifyIfComplete()
            }, { throwable: Throwable? ->
                localError = throwable
                localJobCompleted = true
                notifyIfComplete()
            }, {
                localJobCompleted = true
                notifyIfComplete()
            }))

            mDisposable.add(server.doOnSubscribe { subscriptions.add(it) }.subscribe({
                // 服务端数据直接返回
                emitter.onNext(it)
                mData = it

                // Done flags are set by an item, an error or onComplete.
                serverJobCompleted = true
                notifyIfComplete()
            }, { throwable: Throwable? ->
                serverJobCompleted = true
                serverError = throwable
                notifyIfComplete()
            }, {
                serverJobCompleted = true
                notifyIfComplete()
            }))
        }

        /**
         * 1. 服务端完成
         * 2. 本地完成
         */
        fun notifyIfComplete() {
            if (serverJobCompleted && localJobCompleted) {
                // Example: the server fails with E before sending any item, then local emits A. A
                // is forwarded because mData was null, and onError(E) follows at once because
                // local's first item already set its done flag.
                if (serverError != null && mEmitter?.isDisposed != true) {
                    mEmitter?.onError(serverError!!)
                }
                // After onError the emitter is terminated, so the create emitter drops this
                // onComplete and any later one.
                mEmitter?.onComplete()
            }
        }
    }

    companion object {
        private const val TAG = "SpeedPriorityStrategy"
    }
}
