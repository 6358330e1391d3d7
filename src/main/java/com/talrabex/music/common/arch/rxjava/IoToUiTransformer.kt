/*
 * Implements every CommonTransformer overload the same way: subscription moves onto the IO
 * scheduler and results are delivered on the Android main thread. A new instance holds no state,
 * so one instance can be reused across streams.
 */
package com.talrabex.music.common.arch.rxjava

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

/**
 * 请不要在正常的大部分请求上使用这个，有需要的时候采用明显的方式添加io2Main扩展
 */
class IoToUiTransformer<T> : CommonTransformer<T> {
    /**
     * subscribeOn picks the thread where the upstream source starts its work. observeOn moves
     * every later signal (items, error, completion) to the main thread, so the caller's callbacks
     * may touch UI.
     */
    override fun apply(upstream: Maybe<T>): MaybeSource<T> = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Single<T>): SingleSource<T> = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Completable): CompletableSource = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * On a Flowable, observeOn buffers items and requests them from upstream in batches, so
     * backpressure still holds across the thread switch.
     */
    override fun apply(upstream: Flowable<T>): Publisher<T> = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
