/*
 * Ignores the Observable passed to getCacheKey and always keys on the one given at construction,
 * so the base class sees the original request.
 */
package com.talrabex.music.common.arch.settings

import com.talrabex.music.common.arch.net.cache.DefaultCacheKeyProvider
import io.reactivex.Observable

class SettingsCacheKeyProvider(private val originObservable: Observable<*>) : DefaultCacheKeyProvider() {

    override fun getCacheKey(netRequest: Observable<*>): String {
        return super.getCacheKey(originObservable)
    }

}
