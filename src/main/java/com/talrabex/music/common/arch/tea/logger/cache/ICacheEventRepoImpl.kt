/*
 * Storage contract for CacheEventRepo; onCacheEventLogged follows a DEFAULT replay.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import org.json.JSONObject

interface ICacheEventRepoImpl {
    fun deleteEvent(key: String)
    fun getAllCachedEvents(teaCacheType: TeaCacheType): Map<String, Any?>
    fun onCacheEventLogged()
    fun writeEvent(key: String, event: JSONObject, teaCacheType: TeaCacheType)
}
