package com.talrabex.music.biz.common.api.cache

import io.reactivex.Single

interface ICacheService  {
    /**
     * The count comes back through Single rather than directly, unlike getCacheSizeBytes.
     */
    fun clearCache(): Single<Long>
    fun getCacheSizeBytes(): Long
}
