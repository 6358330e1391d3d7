package com.talrabex.music.common.arch.net.strategy

/**
 * @param cacheResponse 缓存Value
 * @param isExpired 是否过期
 */
data class CacheWrapper<T>(
    val cacheResponse: T?,
    val isExpired: Boolean
)
