/*
 * Turns a Retrofit Call into an Observable that emits at most one item. Each subscription clones
 * the original call, gives the observer a CallCallback as its Disposable, and then enqueues the
 * clone with that same callback. The callback emits the body and completes on HTTP 200. Non-200
 * codes, failed business responses and thrown errors go to onFailure, which applies the optional
 * mapper before onError. A terminated flag keeps a second terminal event from reaching the
 * observer.
 */
package com.talrabex.music.common.arch.net.adapter_factory

import com.talrabex.music.common.arch.context.doIfDebug
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.error.NetBusinessError
import com.talrabex.music.common.arch.net.error.NetError
import com.talrabex.music.common.arch.net.response.ICallHostResponse
import com.talrabex.music.common.arch.net.response.ResponseInterface
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * 类描述：Retrofit的call网络请求适配
 *
 * /**@param mNetErrorMap 预留的错误类型转换接口 */
 */
class CallEnqueueObservable<T : Any>(private val mOriginalCall: Call<T>, private val mNetErrorMap: ((Throwable) -> Throwable?)?) : Observable<T>() {
    companion object {
        private const val TAG = "CallEnqueueObservable"
    }

    private val mLogger: HostLogger by lazy {
        HostLogger("LunaSdk", "$TAG[${mOriginalCall.request().url.host}]")
    }

    internal class CallCallback<T : Any>(
        private val mCall: Call<*>,
        private val mObserver: Observer<in T>,
        private val mNetErrorMap: ((Throwable) -> Throwable?)?
    ) : Disposable, Callback<T> {

        /**
         * The first terminal event or dispose sets this, and any later onComplete or onFailure
         * call then does nothing.
         */
        private var mIsTerminated: Boolean = false

        private val mLogger: HostLogger by lazy {
            HostLogger("LunaSdk", "CallCallback[${mCall.request().url.host}]")
        }

        private fun onComplete(call: Call<T>) {
            if (!call.isCanceled && !mIsTerminated) {
                mIsTerminated = true
                mObserver.onComplete()
            }
        }

        private fun processResponseBody(call: Call<T>, body: T) {
            doIfDebug { mLogger.i { "processResponseBody" } }
            // Host-aware bodies receive the call that produced them before they are emitted.
            if (body is ICallHostResponse) {
                body.setCall(call)
            }

            if (body is ResponseInterface) {
                if (body.isSuccess) {
                    mObserver.onNext(body)
                } else {
                    // A body that reports failure becomes a NetBusinessError, which sets the
                    // terminated flag, so the onComplete that follows in onResponse is skipped.
                    onFailure(call, NetBusinessError(body.status, body.statusMessage))
                }
            } else {
                mObserver.onNext(body)
            }
        }

        override fun dispose() {
            doIfDebug { mLogger.i { "dispose" } }
            mIsTerminated = true
            mCall.cancel()
        }

        override fun isDisposed(): Boolean {
            return mCall.isCanceled
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            doIfDebug { mLogger.i { "onFailure" } }
            // Because && binds tighter than ||, this returns when the callback is already
            // terminated, or when the call was canceled and the error is not an IOException; a
            // canceled call that fails with an IOException still reaches onError.
            if (call.isCanceled && t !is IOException || mIsTerminated) {
                return
            }

            mIsTerminated = true
            var error = t
            if (mNetErrorMap != null) {
                val e = mNetErrorMap.invoke(t)
                if (e != null) {
                    error = e
                }
            }

            // If the observer throws from onError, both errors go to the global RxJava handler,
            // and fatal errors are rethrown first.
            try {
                mObserver.onError(error)
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                RxJavaPlugins.onError(CompositeException(error, e))
            }

        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            doIfDebug { mLogger.i { "onResponse, call.isCanceled = ${call.isCanceled}" } }
            if (call.isCanceled) {
                return
            }
            try {
                doIfDebug { mLogger.i { "onResponse, response.code = ${response.code()}" } }
                // Only exactly 200 counts as success; for example, a 204 or 404 becomes a NetError
                // carrying the error body text, or "404, unknown error" when there is no error
                // body.
                if (response.code() == 200) {
                    // A null body throws here and, like an exception thrown from onNext, is caught
                    // below and reported through onFailure.
                    var body = response.body()!!
                    processResponseBody(call, body)
                    onComplete(call)
                } else {
                    onFailure(
                        call, NetError(
                            response.code(),
                            response.errorBody()?.string() ?: "${response.code()}, unknown error"
                        )
                    )
                }
            } catch (e: Throwable) {
                doIfDebug {
                    mLogger.i { "onResponse failed, message = ${e.message}" }
                }
                onFailure(call, e)
            }
        }
    }

    override fun subscribeActual(observer: Observer<in T>) {
        doIfDebug { mLogger.i { "start requesting" } }
        // A Retrofit Call can run only once, so each subscriber works on its own clone.
        val call = mOriginalCall.clone()
        val callback = CallCallback<T>(call, observer, mNetErrorMap)
        // Passing the disposable before enqueue lets the observer cancel the clone before any
        // callback runs.
        observer.onSubscribe(callback)
        call.enqueue(callback)
    }

    fun getRequest(): Request {
        return mOriginalCall.request()
    }

}
