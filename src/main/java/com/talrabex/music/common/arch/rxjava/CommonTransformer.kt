/*
 * Declares one transformer contract with an apply overload for each RxJava source type (Single,
 * Completable, Maybe, Observable, Flowable). Only the Observable overload comes from
 * ObservableTransformer, so only Observable.compose accepts it; the other types must call apply
 * directly.
 */
package com.talrabex.music.common.arch.rxjava

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import org.reactivestreams.Publisher

interface CommonTransformer<T> :  ObservableTransformer<T, T> {
    fun apply(upstream: Single<T>): SingleSource<T>

    fun apply(upstream: Completable): CompletableSource

    fun apply(upstream: Maybe<T>): MaybeSource<T>

    override fun apply(upstream: Observable<T>): ObservableSource<T>

    fun apply(upstream: Flowable<T>): Publisher<T>

}
