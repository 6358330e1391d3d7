/*
 * Defines the contract for merging a local and a server Observable into one request stream. The
 * companion holds one shared instance for each policy.
 */
package com.talrabex.music.common.arch.net.strategy

import io.reactivex.Observable

interface Strategy {

    companion object {
        val cacheOnly: Strategy = CacheOnlyStrategy()
        val cachePriority: Strategy = CachePriorityStrategy()
        val cacheWithRefreshPriority: Strategy = CacheWithRefreshStrategy()
        val cacheWithExpireRefresh: Strategy = CacheWithExpireRefresh()
        val serverOnly: Strategy = ServerOnlyStrategy()
        val speedPriority: Strategy = SpeedPriorityStrategy()
        val serverPriority: Strategy = ServerPriorityStrategy()
    }

    /**
     * Each implementation decides which of the two sources it subscribes to and how their items
     * and errors reach the caller.
     */
    fun <T : Any> createRequest(local: Observable<T>, server: Observable<T>): Observable<T>
}
