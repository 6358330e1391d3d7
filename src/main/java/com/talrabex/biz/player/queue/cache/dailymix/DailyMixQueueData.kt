/*
 * Holds one daily mix queue cache entry as deserialized by Gson, and turns it into a PlayableQueue
 * for an Rx emitter. maybeEmitPlayableQueue first checks expiry from the two stored timestamps and
 * sends an error if the entry has expired. Otherwise getPlayableQueue converts the wrapped items,
 * picks a start item and hands the result to the emitter. The start item is the stored last-played
 * item when it passes the preview filter; if not, DailyMixStartPlayableFinder searches the list
 * around that item's position.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.queue.cache.ExpireStrategy
import com.talrabex.biz.player.queue.cache.config.QueueCacheExpireDurationConfigV2
import com.talrabex.biz.playing.player.queue.toPlayableQueue
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.queue.item.QueueItemDataSource
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.load.QueueLoadStrategy
import com.talrabex.player.api.queue.load.StartPlayable
import com.talrabex.player.api.queue.souce.PlaySource
import io.reactivex.ObservableEmitter

/**
 * 每日推荐混合队列
 */
data class DailyMixQueueData(
    /**
     * 真正的每日推荐mix queueId
     */
    @SerializedName("queue_id")
    val queueId: String?,
    /**
     * 真正的每日推荐mix内容(歌曲列表)
     */
    @SerializedName("queue")
    val queue: List<QueueItemWrapper>?,
    /**
     * 记录上次播放的第一首歌
     */
    @SerializedName("start_queue_item")
    val startQueueItem: CachedQueueKvStartQueueItem?,
    /**
     * 记录该队列上次更新时间
     */
    @SerializedName("last_update_time")
    val lastUpdateTime: Long?,
    /**
     * 该队列最早被请求的时间
     */
    @SerializedName("earliest_request_time")
    val earliestRequestTime: Long?,
) {

    /**
     * Returns null when no item survives conversion or when no start item can be found, and that
     * null is what maybeEmitPlayableQueue passes to the emitter.
     */
    private fun getPlayableQueue(
        playSource: PlaySource,
        loadStrategy: QueueLoadStrategy
    ): PlayableQueue? {
        // Null wrappers, and wrappers whose toQueueItem yields null, are dropped; each kept item
        // is tagged as coming from the KV cache.
        val playQueueOriginList = queue?.mapNotNull {
            it?.toQueueItem(startQueueItem)?.apply {
                this.dataSource = QueueItemDataSource.KV_CACHE
            }
        }
        if (playQueueOriginList.isNullOrEmpty()) {
            return null
        }

        // 1) 优先播放的之前播放的的第一首歌
        val firstQueueItem = playQueueOriginList.firstOrNull {
            it.queueItemId == this.startQueueItem?.queueItemId
                    && getDailyMixStartQueueItemPreviewFilterType().canBeFirstQueueItem(it)
        }
        // Example: with stored id "b", queue a, b, c and b passing the filter, b is used with the
        // stored offset; if b is missing or filtered out, the finder is asked instead, starting
        // from b's position.
        val startPlayable = if (firstQueueItem != null) {
            StartPlayable(firstQueueItem, this.startQueueItem?.offset, null)
        } else {
            // 2) 如果上次播的那首歌不可播，再找下一首可播放的
            DailyMixStartPlayableFinder(
                playSource, HostLogger("playerPlayQueue", "maybeEmitPlayableQueue")
            ).findStartPlayable(
                this.startQueueItem?.queueItemId,
                playQueueOriginList.toPlayableQueue(
                    PlayerDataSource.DISK,
                    true,
                    null,
                    null,
                    null,
                ),
                this.startQueueItem?.offset
            )
        }

        // 没有 startQueueItem, PlayableQueue 就无法播放, 此时需要 onError
        if (startPlayable == null) {
            return null
        }
        return PlayableQueue(
            playableList = playQueueOriginList,
            dataSource = PlayerDataSource.DISK,
            startPlayable = startPlayable,
            loadStrategy = loadStrategy,
        )
    }

    /**
     * Missing timestamps are passed as 0L, and the expiry decision itself belongs to
     * QueueCacheExpireDurationConfigV2.
     */
    private fun isCachedQueueExpired(expireStrategy: ExpireStrategy): Boolean {
        return QueueCacheExpireDurationConfigV2.isCachedQueueExpired(
            lastUpdateTime ?: 0L,
            earliestRequestTime ?: 0L,
            expireStrategy,
        )
    }

    /**
     * 检查过期, 并构造 PlayableQueue 尝试fire
     */
    fun maybeEmitPlayableQueue(
        emitter: ObservableEmitter<PlayableQueue>,
        expireStrategy: ExpireStrategy,
        loadStrategy: QueueLoadStrategy,
        playSource: PlaySource
    ) {
        // 过期时间判断
        if (isCachedQueueExpired(expireStrategy)) {
            // 抛出过期异常
            emitter.onError(
                2100232.toLunaError(
                    "cached queue expired, playSource: ${playSource}, expireStrategy: $expireStrategy"
                )
            )
            // Returning here keeps an expired entry from also being emitted after onError.
            return
        }

        // 构造playableQueue尝试fire
        emitter.emit(getPlayableQueue(playSource, loadStrategy))
    }
}
