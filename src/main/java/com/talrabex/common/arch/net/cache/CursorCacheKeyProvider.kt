/*
 * Appends "/" and the cursor to the default cache key, so each cursor gets its own cache entry:
 * base key K with cursor c gives K/c.
 */
package com.talrabex.common.arch.net.cache

import com.talrabex.music.common.arch.net.cache.DefaultCacheKeyProvider

import io.reactivex.Observable

/**
 * Cursor cache key provider
 */
class CursorCacheKeyProvider(private val mCursor:String) : DefaultCacheKeyProvider() {
    override fun getCacheKey(netRequest: Observable<*>): String {
        return super.getCacheKey(netRequest) + "/$mCursor"
    }
}
