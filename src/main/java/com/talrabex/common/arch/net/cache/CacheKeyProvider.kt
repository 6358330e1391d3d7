package com.talrabex.common.arch.net.cache

import io.reactivex.p_2

/**
 * Implementers must supply getCacheKey. getSubDir may keep its null default.
 */
interface CacheKeyProvider {
    /**
     * Force override
     * @return cache key for the request
     */
    fun getCacheKey(netRequest: p_2<*>): String

    /**
     * @return dir for the sub
     */
    fun getSubDir() : String? = null
}
