package com.talrabex.music.common.arch.net.cache

import io.reactivex.Observable

/**
 * 添加 id 扩展到 cacheKey, 使得 cacheKey 唯一标识(根据 request url 和 id 两个维度区分 cacheKey)
 */
class IdCacheKeyProvider(private val mId: String) : DefaultCacheKeyProvider() {
    override fun getCacheKey(netRequest: Observable<*>): String {
        // The key is split by id as well as path, e.g. path "/a/b" with id "42" gives "/a/b/42".
        return super.getCacheKey(netRequest) + "/" + mId
    }
}
