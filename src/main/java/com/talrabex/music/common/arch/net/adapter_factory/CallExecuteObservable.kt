/*
 * Wraps a Retrofit Call as an Observable that runs the request synchronously on the subscribing
 * thread and emits its body once. Each subscription clones the call, gives the observer a
 * CallDisposable over the clone, executes it, and passes the response to the private
 * subscribeActual, which emits the body or throws. Errors go through the optional map before
 * reaching the observer. After onComplete or cancellation, the observer receives no more events.
 */
package com.talrabex.music.common.arch.net.adapter_factory

import com.talrabex.music.common.arch.context.doIfDebug
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.error.NetBusinessError
import com.talrabex.music.common.arch.net.response.ICallHostResponse
import com.talrabex.music.common.arch.net.response.ResponseInterface
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.Request
import retrofit2.Call
import retrofit2.Response

internal class CallExecuteObservable<T>(
    val originalCall: Call<T>,
    private val mNetErrorMap: ((Throwable) -> Throwable?)?
) : Observable<T>() {
    /**
     * Lazy, so the request host is read only when a debug log actually runs.
     */
    private val mLogger by lazy {
        HostLogger(
            "LunaSdk",
            "CallExecuteObservable[${originalCall.request().url.host}]"
        )
    }

    val request: Request
        get() {
            return originalCall.request()
        }

    override fun subscribeActual(observer: Observer<in T>) {
        doIfDebug {
            mLogger.i { "start requesting ${originalCall.request().url.host}" }
        }
        // A Retrofit Call executes only once, so cloning lets this observable be subscribed
        // repeatedly.
        val call = originalCall.clone()
        val disposable = CallDisposable(call)
        observer.onSubscribe(disposable)

        // Marks that onComplete was sent, so a throw from inside onComplete goes to RxJavaPlugins
        // rather than a second terminal event.
        var terminated = false
        try {
            doIfDebug { mLogger.i { "before call execute, call.isCanceled = ${call.isCanceled}" } }
            val response = call.execute()
            doIfDebug { mLogger.i { "after call execute, call.isCanceled = ${call.isCanceled}" } }

            // Disposing during execute cancels the call; then nothing is emitted.
            if (!call.isCanceled) {
                doIfDebug { mLogger.i { "before call subscribeActual" } }
                subscribeActual(call, response, disposable, observer)
            }
            doIfDebug { mLogger.i { "after call subscribeActual, call.isCanceled = ${call.isCanceled}" } }

            if (!call.isCanceled) {
                terminated = true
                observer.onComplete()
            }
        } catch (t: Throwable) {
            doIfDebug { mLogger.i { "subscribeActual failed. message = ${t.message}, terminated = $terminated, call.isCanceled = ${call.isCanceled}" } }
            Exceptions.throwIfFatal(t)
            // A null result from the map keeps the original throwable.
            val newError = mNetErrorMap?.invoke(t) ?: t
            if (terminated) {
                RxJavaPlugins.onError(newError)
            } else if (!call.isCanceled) {
                try {
                    observer.onError(newError)
                } catch (inner: Throwable) {
                    Exceptions.throwIfFatal(inner)
                    RxJavaPlugins.onError(inner)
                }
            }
        }
    }

    private fun subscribeActual(
        call: Call<T>,
        response: Response<T>,
        disposable: CallDisposable, observer: Observer<in T>
    ) {
        // Retrofit gives a null body for non-2xx responses and empty responses such as 204, so
        // both end as an error.
        response.body()?.let { body ->
            (body as? ICallHostResponse)?.setCall(call)
            if (body is ResponseInterface) {
                // Set before the success check, so the id is also recorded when the business
                // status fails.
                disposable.logId = body.id
                if (body.isSuccess) {
                    observer.onNext(body)
                } else {
                    throw NetBusinessError(body.status, body.statusMessage)
                }
            } else {
                observer.onNext(body)
            }
        } ?: throw Exception("body is null")
    }
}
