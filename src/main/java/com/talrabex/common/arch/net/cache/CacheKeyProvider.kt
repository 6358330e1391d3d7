package com.talrabex.common.arch.net.cache

import io.reactivex.Observable

/**
 * Implementers must supply getCacheKey. getSubDir may keep its null default.
 */
interface CacheKeyProvider {
    /**
     * Force override
     * @return cache key for the request
     */
    fun getCacheKey(netRequest: Observable<*>): String

    /**
     * @return dir for the sub
     */
    fun getSubDir() : String? = null
}
