/*
 * Wraps a network request observable so that each subscription goes through a cache loader fetched
 * from DataManager by class. The caching options are fixed at construction. The key and
 * subdirectory come from the provider at subscribe time. The request, options and key are handed
 * to the loader, and the subscriber is attached to the observable the loader returns.
 */
package com.talrabex.music.common.arch.net.cache

import com.aldenor.android.datamanager.DataManager
import com.talrabex.common.arch.net.cache.CacheKeyProvider
import com.talrabex.music.common.arch.net.cache.internal.NetCacheLoader
import com.talrabex.music.common.arch.net.strategy.Strategy
import io.reactivex.Observable
import io.reactivex.Observer

open class NetCacheObservable<T : Any>(
    private val mNetRequest: Observable<T>,
    private val mResponseClazz: Class<T>,
    private val mStrategy: Strategy = Strategy.serverPriority,
    private val mCacheKeyProvider: CacheKeyProvider = DefaultCacheKeyProvider(),
    // 7 days
    private val mCacheValidDurationMs: Long = 604800000L,
    private val mNeedEncrypt: Boolean = false,
    private val mUserFilesDir: Boolean,
    private val cacheLoaderClass: Class<out NetCacheLoader>,
    private val onlyRead: Boolean
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        // The key is derived anew for every subscription, so the provider is consulted each time.
        val cacheKey = mCacheKeyProvider.getCacheKey(mNetRequest)
        val cacheLoader = DataManager.INSTANCE.getDataLoader(cacheLoaderClass)
        cacheLoader.load(
            mNetRequest,
            mResponseClazz,
            mStrategy,
            cacheKey,
            mCacheValidDurationMs,
            mNeedEncrypt,
            mUserFilesDir,
            mCacheKeyProvider.getSubDir(),
            onlyRead
        ).subscribe(observer)
    }
}
