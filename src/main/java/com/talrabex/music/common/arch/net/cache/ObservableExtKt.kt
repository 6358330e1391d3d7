/*
 * Extends RxJava observables with operators that apply only under a flag, error mapping for the
 * player queue, and conversions to Completable driven by the first item. A withCache entry point
 * builds a NetCacheObservable with the element class captured by reification.
 */
@file:JvmName("ObservableExtKt")

package com.talrabex.music.common.arch.net.cache

import com.talrabex.common.arch.net.cache.CacheKeyProvider
import com.talrabex.music.common.arch.error.toQueueLoadError
import com.talrabex.music.common.arch.net.cache.internal.NetCacheLoader
import com.talrabex.music.common.arch.net.strategy.Strategy
import com.talrabex.player.api.queue.load.PlayerDataSource
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function

/**
 * @param condition 布尔表达式
 * @param schedulerBuilder Scheduler Provider
 *
 * 根据条件进行特定的线程切换
 */
fun <T> Observable<T>.observeOnIf(condition: Boolean, schedulerBuilder: () -> Scheduler): Observable<T> {
    var searchTackerObservable: Observable<T> = this
    if (condition) {
        // The scheduler builder is invoked only when the condition holds, so no scheduler is
        // obtained otherwise.
        searchTackerObservable = searchTackerObservable.observeOn(schedulerBuilder.invoke())
    }
    return searchTackerObservable
}

/**
 * 根据报错进行动态处理, 正常逻辑在 source, 遇到异常时在 action 中处理逻辑
 *
 */
fun <T> Observable<T>.onErrorResumeNextIf(
    condition: Boolean,
    action: (Throwable) -> Observable<T>
): Observable<T> {
    if (!condition) {
        // Returning the same instance lets errors propagate unchanged.
        return this
    }
    return onErrorResumeNext(Function<Throwable, Observable<T>> { e -> action.invoke(e) })
}

/**
 * 异常转化为 QueueLoadError 返回
 */
fun <T> Observable<T>.onErrorResumeToQueueLoadError(dataSource: PlayerDataSource): Observable<T> {
    // Every upstream error is replaced by its queue-load form built for this data source, while
    // items pass through untouched.
    return onErrorResumeNext(Function<Throwable, Observable<T>> { e -> Observable.error(e.toQueueLoadError(dataSource)) })
}

/**
 * observable to completable
 */
fun <T> Observable<T>.toCompletable(): Completable {
    return Completable.create(CompletableOnSubscribe { emitter ->
        // Upstream is disposed only when the subscriber disposes before the first item; after it,
        // upstream keeps running so later items still pass through its side effects.
        var gotItem = false
        // The first item completes the Completable; later items call onComplete again, which the
        // create emitter ignores.
        val d = subscribe(({ gotItem = true; emitter.onComplete() }), { e -> emitter.onError(e) })
        emitter.setCancellable { if (!gotItem) d.dispose() }
    })
}

/**
 * observable to completable and ignore error
 */
fun <T> Observable<T>.toCompletableIgnoreError(): Completable {
    return Completable.create(CompletableOnSubscribe { emitter ->
        var gotItem = false
        // Upstream errors also complete normally, so this Completable never signals failure.
        val d = subscribe(({ gotItem = true; emitter.onComplete() }), { emitter.onComplete() })
        emitter.setCancellable { if (!gotItem) d.dispose() }
    })
}

/**
 * The reified T captures the element class at the call site, which is why this function has to
 * stay inline. The wrapper is only constructed here and does no caching work until it is
 * subscribed.
 */
inline fun <reified  T : Any> Observable<T>.withCache(
    strategy: Strategy = Strategy.serverPriority,
    cacheKeyProvider: CacheKeyProvider = DefaultCacheKeyProvider(),
    // 7 days
    cacheValidDurationMs: Long = 604800000L,
    needEncrypt: Boolean = false,
    useFilesDir: Boolean = false,
    cacheLoaderClass: Class<out NetCacheLoader> = NetCacheLoader::class.java,
    onlyRead: Boolean = false
): Observable<T> {
    return NetCacheObservable(
        mNetRequest = this,
        mResponseClazz = T::class.java,
        mStrategy = strategy,
        mCacheKeyProvider = cacheKeyProvider,
        mCacheValidDurationMs = cacheValidDurationMs,
        mNeedEncrypt = needEncrypt,
        mUserFilesDir = useFilesDir,
        cacheLoaderClass = cacheLoaderClass,
        onlyRead = onlyRead
    )
}
