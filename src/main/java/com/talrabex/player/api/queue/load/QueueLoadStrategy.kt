/*
 * Names the queue loading strategies as shared singletons.
 */
package com.talrabex.player.api.queue.load

/**
 * 队列加载策略
 */
class QueueLoadStrategy(val value: String) {

    /**
     * This is not a data class, so == compares references. Only the two companion instances
     * themselves return true: a new QueueLoadStrategy("expired_disk_cache") returns false.
     */
    fun needForceLoadMore(): Boolean {
        return this == notExpiredDiskCache || this == expiredDiskCache
    }

    companion object {
        // 默认策略
        val default = QueueLoadStrategy("default")
        /**
         * JvmField exposes the same default instance to Java as a plain static field.
         */
        @JvmField val Default = default

        // 磁盘数据无效
        val diskCacheInvalid = QueueLoadStrategy("disk_cache_invalid")

        // 没有可用的磁盘缓存
        val noDiskCacheRefresh = QueueLoadStrategy("no_disk_cache_refresh")

        // 命中缓存，并且没有过期
        val notExpiredDiskCache = QueueLoadStrategy("not_expired_disk_cache")

        // 命中缓存，且已经过期
        val expiredDiskCache = QueueLoadStrategy("expired_disk_cache")
    }
}
