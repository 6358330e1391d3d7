/*
 * Chooses how isCachedQueueExpired decides whether a cached queue is stale.
 */
package com.talrabex.biz.player.queue.cache

enum class ExpireStrategy {
    NOT_EXPIRE, // 不过期
    NOT_SAME_DAY, // 非同一天视为过期
    EXCEED_EXPIRE_DURATION_2, // 超过指定xx天视为过期
}
