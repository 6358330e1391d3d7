package com.talrabex.music.common.arch.net.adapter_factory

import com.talrabex.music.common.arch.net.BaseNetResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call adapter factory producing [Observable]s; a [BaseNetResponse] wrapper is unwrapped to its data type.
 */
class RxJava2CallAdapterFactory private constructor(
    private val mScheduler: Scheduler?,
    private val mIsAsync: Boolean,
    private val mNetErrorMap: ((Throwable) -> Throwable?)?
) : CallAdapter.Factory() {
    /**
     * Completable return types get a Unit response type, so the body is not parsed into data and
     * Retrofit hands back Unit, not a null body.
     */
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType == Completable::class.java) {
            return RxJava2CallAdapter(Unit::class.java, mScheduler, mIsAsync, rawType)
        }

        // Returning null for any other raw type lets Retrofit try the next registered adapter
        // factory.
        if (!listOf(
                Flowable::class.java,
                Single::class.java,
                Maybe::class.java,
                Observable::class.java
            ).contains(rawType)
        ) {
            return null
        }

        var responseType: Type
        // The return type must carry a type argument, as in Observable<Foo>; this cast assumes it.
        responseType = getParameterUpperBound(0, returnType as ParameterizedType)

        //pure data
        if (getRawType(responseType) == BaseNetResponse::class.java) {
            if (responseType !is ParameterizedType) {
                throw IllegalStateException("Request must be parameterized as Request<Foo> or Request<? extends Foo>")
            }
            // The BaseNetResponse wrapper is unwrapped, so Observable<BaseNetResponse<User>>
            // parses its body as User.
            responseType = getParameterUpperBound(0, responseType)
        }

        return RxJava2CallAdapter(responseType, mScheduler, mIsAsync, rawType)
    }

    private inner class RxJava2CallAdapter(
        private val responseType: Type, private val scheduler: Scheduler?,
        private val isAsync: Boolean,
        private val rawType: Class<*>
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<Any>): Any {
            // In async mode the call is enqueued on OkHttp's dispatcher; otherwise it executes on
            // the subscribing thread.
            val callObservable =
                if (isAsync) CallEnqueueObservable(
                    call,
                    mNetErrorMap
                ) else CallExecuteObservable(call, mNetErrorMap)
            var observable = callObservable as Observable<Any>
            // Every factory method here passes a non-null scheduler, so subscribeOn is always
            // applied.
            if (scheduler != null) {
                observable = observable.subscribeOn(scheduler)
            }
            // The interface's declared type decides the shape handed back.
            return when (rawType) {
                Single::class.java -> observable.singleOrError()
                Maybe::class.java -> observable.firstElement()
                Flowable::class.java -> observable.toFlowable(BackpressureStrategy.LATEST)
                Completable::class.java -> observable.ignoreElements()
                else -> observable
            }
        }
    }

    companion object {

        /**
         * Returns an instance which creates synchronous observables that subscribe on [Schedulers.io]
         * and perform all request, parsing, and response handling on that scheduler.
         */
        fun create(netErrorMap: ((Throwable) -> Throwable?)?): RxJava2CallAdapterFactory {
            return RxJava2CallAdapterFactory(Schedulers.io(), false, netErrorMap)

        }

        /**
         * Returns an instance which creates asynchronous observables that enqueue the call
         * and subscribe on [Schedulers.io].
         */
        fun createAsync(netErrorMap: ((Throwable) -> Throwable?)?): RxJava2CallAdapterFactory {
            return RxJava2CallAdapterFactory(Schedulers.io(), true, netErrorMap)
        }

        /**
         * Returns an instance which creates synchronous observables that subscribe on `scheduler`
         * and performs all request, parsing, and response handling on that same thread.
         */
        fun createWithScheduler(
            scheduler: Scheduler?,
            netErrorMap: ((Throwable) -> Throwable?)?
        ): RxJava2CallAdapterFactory {
            if (scheduler == null) {
                // Rejected up front so a missing scheduler fails at setup rather than on the first
                // request.
                throw NullPointerException("scheduler == null")
            }
            return RxJava2CallAdapterFactory(scheduler, false, netErrorMap)
        }
    }
}
