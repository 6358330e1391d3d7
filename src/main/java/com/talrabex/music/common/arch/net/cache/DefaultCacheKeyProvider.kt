/*
 * Derives a cache key from the encoded URL path of the request behind an Rx observable, so the
 * query string never becomes part of the key.
 */
package com.talrabex.music.common.arch.net.cache

import com.talrabex.common.arch.net.cache.CacheKeyProvider
import com.talrabex.music.common.arch.net.adapter_factory.CallEnqueueObservable
import com.talrabex.music.common.arch.net.adapter_factory.CallExecuteObservable
import io.reactivex.internal.fuseable.HasUpstreamObservableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource

open class DefaultCacheKeyProvider : CacheKeyProvider {
    override fun getCacheKey(netRequest: Observable<*>): String {
        // Unwrap to the upstream source before reading the request path
        val origin: ObservableSource<*> = if (netRequest is HasUpstreamObservableSource<*>) netRequest.source() else netRequest
        // Only one wrapper level is unwrapped, so a call observable under two operators, or any
        // other source, falls through to an empty key.
        return if (origin is CallExecuteObservable<*>) {
            origin.request.url.encodedPath
        } else if (origin is CallEnqueueObservable<*>) {
            origin.getRequest().url.encodedPath
        } else {
            ""
        }
    }
}
