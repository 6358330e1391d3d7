/*
 * Maps between a live PlaySource with its loaded queue items and the CachedPlaySource row. Writing
 * serializes the play source to JSON, records the item ids in order and copies the paging state.
 * It also stamps the server time and the range of item request times. Reading looks up the class
 * for the stored type and parses the JSON back into it.
 */
package com.talrabex.biz.player.queue.cache.db

import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.player.queue.CompositePlaySourceTemplate
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.arch.util.json.toJson
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource

class PlaySourceConverter {

    private fun getClazzByType(type: String): Class<out PlaySource>? {
            return CompositePlaySourceTemplate.getPlaySourceClazzByType(type)
        }

    /**
     * 注意，某些 queueItem 的 requestTime 可能是 null 或者是 0
     */
    private fun getEarliestAndLatestRequestTime(queueItems: List<IQueueItem>): Pair<Long, Long> {
        // Drops null and non-positive request times before the scan. For example, [0, 300, null,
        // 100] leaves [300, 100], which gives earliest 100 and latest 300.
        val times = queueItems.filterIsInstance<IQueueItem>()
                .map { it.requestTime }
                .filter { it != null && it > 0L }

        var earliestTime: Long? = null
        var latestTime: Long? = null
        times.forEach {
            if (it == null) {
                return@forEach
            }

            if (it > (latestTime ?: 0)) {
                latestTime = it
            }

            if (it < (earliestTime ?: Long.MAX_VALUE)) {
                earliestTime = it
            }
        }

        // If no item has a positive request time, both values are 0.
        return Pair<Long, Long>(earliestTime ?: 0, latestTime ?: 0)
    }

    fun convertToCachedPlaySource(playSource: PlaySource,
                                  queueItemList: List<IQueueItem>,
                                  currentQueueItem: IQueueItem?,
                                  hasMore: Boolean,
                                  nextCursor: String?,
                                  prevHasMore: Boolean,
                                  prevCursor: String?
                          ): CachedPlaySource {
        val cachedPlaySource = CachedPlaySource()
        cachedPlaySource.type = playSource.type
        cachedPlaySource.queueId = playSource.queueId
        cachedPlaySource.playSourceJson = toJson(playSource)
        // Only the ids are kept here; item contents are stored separately as CachedQueueItem rows.
        cachedPlaySource.queueItemOrderList = queueItemList.map { it.queueItemId }
        cachedPlaySource.currentQueueItemId = currentQueueItem?.queueItemId
        cachedPlaySource.hasMore = hasMore

        cachedPlaySource.nextCursor = nextCursor

        cachedPlaySource.prevHasMore = prevHasMore
        cachedPlaySource.prevCursor = prevCursor
        // updateTime uses server-synchronized UTC milliseconds, and findAllPlaySource sorts on
        // this value.
        cachedPlaySource.updateTime = ServerTimeSynchronizer.serverUTCMillis
        val (earliestRequestTime, latestRequestTime) = getEarliestAndLatestRequestTime(queueItemList)
        cachedPlaySource.earliestRequestTime = earliestRequestTime
        cachedPlaySource.latestRequestTime = latestRequestTime
        return cachedPlaySource
    }

    /**
     * Returns null when the type or JSON column is null, or when getPlaySourceClazzByType yields
     * no class for the type.
     */
    fun convertToPlaySource(cachedPlaySource: CachedPlaySource): PlaySource? {
        val type = cachedPlaySource.type ?: return null
        val json = cachedPlaySource.playSourceJson ?: return null
        val clazz = getClazzByType(type) ?: return null
        return JSONUtil.fromJson(json, clazz)
    }
}
