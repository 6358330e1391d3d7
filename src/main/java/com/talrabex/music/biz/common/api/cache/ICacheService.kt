package com.talrabex.music.biz.common.api.cache

import io.reactivex.p_2

interface ICacheService  {
    /**
     * The count comes back through p_2 rather than directly, unlike getCacheSizeBytes.
     */
    fun clearCache(): p_2<Long>
    fun getCacheSizeBytes(): Long
}
