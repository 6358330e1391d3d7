package com.talrabex.player.api.queue.load

/**
 * 队列加载策略
 */
class QueueLoadStrategy(val value: String) {

    /**
     * True only for a disk-cache hit, whether expired or not.
     */
    fun needForceLoadMore(): Boolean {
        // This compares references, so a new instance with the same value string never matches.
        return this == NotExpiredDiskCache || this == ExpiredDiskCache
    }

    companion object {
        // 默认策略
        val Default = QueueLoadStrategy("default")

        // 磁盘数据无效
        val DiskCacheInvalid = QueueLoadStrategy("disk_cache_invalid")

        // 没有可用的磁盘缓存
        val NoDiskCacheRefresh = QueueLoadStrategy("no_disk_cache_refresh")

        // 命中缓存，并且没有过期
        val NotExpiredDiskCache = QueueLoadStrategy("not_expired_disk_cache")

        // 命中缓存，且已经过期
        val ExpiredDiskCache = QueueLoadStrategy("expired_disk_cache")
    }
}
