/*
 * Tags where a queue item's data came from. Instances are compared by identity, so use the shared
 * constants below.
 */
package com.talrabex.player.api.queue.item

/**
 * 描述 QueueItem来源
 */
class QueueItemDataSource(
    val value:String
){
    companion object{
        val SERVER = QueueItemDataSource("server")
        val DEFAULT_CACHE = QueueItemDataSource("default_cache")
        val KV_CACHE = QueueItemDataSource("kv_cache")
        val OTHER = QueueItemDataSource("other")
    }
}
