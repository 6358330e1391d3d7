/*
 * Extension helpers for RxJava 2 streams: shortcuts for switching between the IO scheduler and the
 * Android main-thread scheduler, helpers that build error streams through toError or a
 * BaseLunaError mapper, and item filters such as a conditional debounce and a null-dropping map.
 * Each helper only assembles a new stream, and nothing runs until it is subscribed.
 */
package com.talrabex.music.common.arch.rxjava

import com.talrabex.music.common.arch.error.BaseLunaError
import com.talrabex.music.common.arch.error.toError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 快速的执行一个Observable
 */
fun <T> Observable<T>.execute(): Disposable {
    // Both callbacks are empty, so items are discarded and any error is consumed here instead of
    // going to RxJavaPlugins as an unhandled error.
    return subscribe({}, {  })
}

/**
 * The predicate runs once, when this is called, not on each subscription, so later changes to its
 * answer have no effect on the returned stream.
 */
fun <T> Observable<T>.mainThreadIf(predicate: () -> Boolean): Observable<T> {
    var observable = this
    if(predicate()) {
        observable = observable.observeOn(AndroidSchedulers.mainThread())
    }
    return observable
}

/**
 * The predicate is called twice per item, once in each filter. Example: with a 300 ms timeout,
 * matching items at 0 ms and 100 ms produce only the second, emitted at 400 ms.
 */
fun <T> Observable<T>.debounceIf(
    predicate: (T) -> Boolean,
    timeout: Long,
    unit: TimeUnit,
    scheduler: Scheduler = Schedulers.computation()
): Observable<T> {
    // publish shares one upstream subscription between both branches. Debounce sees only matching
    // items, so a non-matching item inside the window does not drop a pending matching one.
    // Non-matching items pass straight through and can arrive before an earlier debounced item.
    return this.publish { shareSrc ->
        Observable.merge(
            shareSrc.filter { predicate(it) }.debounce(timeout, unit, scheduler),
            shareSrc.filter { !predicate(it) }
        )
    }
}

/**
 * A null receiver becomes an Observable that fails with msg.toError() on subscription; a non-null
 * receiver is returned unchanged.
 */
fun <R> Observable<R>?.ensureNotNull(msg: String) = this ?: Observable.error<R>(msg.toError())

/**
 * 让Observable执行在IO线程
 */
fun <T> Observable<T>.subscribeOnIo(): Observable<T> = this.subscribeOn(Schedulers.io())
/**
 * 让Observable执行在IO线程
 */
fun <T> Observable<T>.subscribeOnDB(): Observable<T> = this.subscribeOn(Schedulers.io())
/**
 * Observable执行的结果在IO线程中
 */
fun <T> Observable<T>.observeOnIo(): Observable<T> = this.observeOn(Schedulers.io())

/**
 * Observable在worker中执行，并且在UI线程接收结果
 */
fun <T> Observable<T>.io2Main()= this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun Completable.io2Main() = this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.mainThread() = this.observeOn(AndroidSchedulers.mainThread())

/**
 * R is fixed only by the caller or the expected type, since no item is ever emitted.
 */
fun <R> String.toErrorObservable() = Observable.error<R>(this.toError())

fun <R> Observable<R>.transferExceptionOnError(mapper: (Throwable) -> BaseLunaError): Observable<R> {

    // The explicit Function wrapper selects the overload that maps the error, not the one that
    // takes a fallback ObservableSource. Every upstream error is replaced by the mapper's result.
    return this.onErrorResumeNext(Function<Throwable, Observable<R>> {
        return@Function Observable.error(mapper(it))
    })
}

/**
 * Each item maps to a stream of zero or one item, so nulls are dropped and order is kept. Example:
 * the mapper toIntOrNull on "1", "x", "3" yields 1, 3.
 */
inline fun <reified S, reified D> Observable<S>.mapNotNull(crossinline mapper: (S) -> D?): Observable<D> {
    return flatMap {
        val result = mapper(it)
        if(result == null) {
            Observable.empty<D>()
        } else {
            Observable.just(result)
        }
    }
}

inline fun <reified T> (() -> Observable<T>).makeObservableInIo(): Observable<T> {
    // The factory itself runs on the IO scheduler, so any costly setup it does before returning
    // stays off the caller's thread. If it throws, the error is delivered downstream.
    return Observable.fromCallable {
        return@fromCallable this.invoke()
    }.subscribeOn(Schedulers.io())
        .flatMap { it }
}

fun <T> Observable<T>.filterNotNull(): Observable<T> {
    return this.filter { it != null }
}

/** =================Observable implements============================= */

/** =================Single implements================================= */
fun <T> Single<T>.observeOnIo(): Single<T> = this.observeOn(Schedulers.io())
fun <T> Single<T>.mainThread(): Single<T> = this.observeOn(AndroidSchedulers.mainThread())
/**
 * Same thread pairing as Observable.io2Main, for a single result.
 */
fun <T> Single<T>.io2Main()= this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/** =================Single implements================================= */

/** =================Completable implements============================= */
fun Completable.subscribeOnDB() = this.subscribeOn(Schedulers.io())
fun Completable.mainThread() = this.observeOn(AndroidSchedulers.mainThread())
/** =================Completable implements============================= */
