/*
 * Lists the ways a request can choose between cached data and the server, from cache-only through
 * a speed race to server-priority.
 */
package com.talrabex.music.common.idl.network

enum class RequestStrategy {
    /**
     * 仅从cache获取
     */
    CacheOnly,

    /**
     * 优先从cache获取数据
     */
    CachePriority,

    CacheWithRefreshPriority,

    CacheWithExpireRefresh,

    /**
     * 仅从服务端获取
     */
    ServerOnly,

    /**
     * cache和server都请求，谁回复的快用谁
     */
    SpeedPriority,

    /**
     * 优先从server获取数据
     */
    ServerPriority
}
