/*
 * Serves play queues for one play source, trying the queue already loaded on that source before
 * the wrapped origin loader. A first load goes through loadPlayableQueueInPipeline, which emits
 * the memory copy or, when that path errors, the origin result; later pages always come from the
 * origin. Both paths keep only items passing canAddToPlayQueue and pick a start item through
 * findStartPlayableWhenLoadFromOrigin. The shuffle check asks the play queue controller registered
 * under mBid.
 */
package com.talrabex.player.api.queue.load

import android.os.SystemClock
import androidx.annotation.CallSuper
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.QueueItemDataSource
import com.talrabex.player.api.queue.loopmode.PlayableListLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.queue.toPlayableQueue
import com.talrabex.player.servicecenter.impl.ServiceCenter
import io.reactivex.Observable
import kotlin.random.Random

/**
 * onDestroy passes through to mOriginLoader, so destroying this loader also destroys the origin
 * loader.
 */
open class DefaultCacheQueueLoader(private val mBid: String, private val mOriginLoader: IPlayQueueLoader<PlaySource>) :
    ICachedQueueLoader {
    /**
     * Read once here, so every load uses the play source the origin reported at construction.
     */
    private val mPlaySource = mOriginLoader.playSource

    private val mLogger = HostLogger("playerPlayQueue", "CachedQueueLoader")

    /**
     * Null when nothing is registered for mBid; the comparison below then fails and the first
     * eligible item is used.
     */
    private fun getPlayQueueController(): IPlayQueueController? {
        return ServiceCenter.get(mBid, IPlayQueueController::class.java)
    }

    private fun getStartPlayableByOriginQueue(queue: List<IQueueItem>): StartPlayable? {
        // Only items allowed to start this play source are candidates; with none, the result is
        // null.
        val availableItems = queue.filter { it.canBeFirstQueueItem(mPlaySource) }
        return if (getPlayQueueController()?.getPlayableListLoopMode() == PlayableListLoopMode.SHUFFLE_LOOP
            && availableItems.isNotEmpty()
        ) {
            // Seeded from the clock on every call, so with 5 candidates the index falls in 0 to 4
            // and can differ between calls.
            val randomIndex = Random(System.currentTimeMillis()).nextInt(availableItems.size)
            availableItems[randomIndex].toStartPlayable(null)
        } else {
            availableItems.firstOrNull()?.toStartPlayable(null)
        }
    }

    private fun loadPlayableQueueInPipeline(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        extra: Any?,
        mode: LoadMoreMode
    ): Observable<PlayableQueue> {
        // Any error on the memory path, including the empty-cache IllegalArgumentException,
        // switches to the origin with noDiskCacheRefresh.
        return loadMemoryCachedPlayableQueue(mPlaySource)
            .onErrorResumeNext { _: Throwable ->
                loadOriginPlayableQueue(
                    isFirst,
                    cursor,
                    playerContext,
                    extra,
                    QueueLoadStrategy.noDiskCacheRefresh,
                    mode
                )
            }
    }

    /**
     * Keeps a start item the queue already has; otherwise prefers the provider's item when it is
     * in the list and may start playback, then falls back to getStartPlayableByOriginQueue.
     */
    protected fun findStartPlayableWhenLoadFromOrigin(queue: PlayableQueue): StartPlayable? {
        val startPlayable = queue.startPlayable
        if (startPlayable == null) {
            // Items are matched with == against the provider's item, so the item type's equality
            // decides the match.
            return queue.playableList.find {
                it == mPlaySource.startPlayableProvider?.getStartPlayable()
                        && it.canBeFirstQueueItem(mPlaySource)
            }.toStartPlayable(null)
                ?: getStartPlayableByOriginQueue(queue.playableList)
        }
        return startPlayable
    }

    protected fun loadMemoryCachedPlayableQueue(playSource: PlaySource): Observable<PlayableQueue> {
        val loadedQueue = playSource.loadedQueue
        // Items without a data source are marked SERVER in place before filtering, so the change
        // also shows on loadedQueue's items.
        val realPlayableQueue = loadedQueue?.playableList
            ?.onEach { if (it.dataSource == null) it.dataSource = QueueItemDataSource.SERVER }
            ?.filter { it.canAddToPlayQueue() }
        // A missing queue, or one with no item passing canAddToPlayQueue, errors so the pipeline
        // falls back to the origin.
        return if (realPlayableQueue.isNullOrEmpty()) {
            Observable.error(IllegalArgumentException("can not use memory cache"))
        } else {
            // The !! holds because isNullOrEmpty was false, which needs loadedQueue to be
            // non-null.
            val realQueue = loadedQueue!!.copy(
                playableList = realPlayableQueue,
                dataSource = PlayerDataSource.MEMORY
            )
            // The start item is resolved after filtering, so fallback candidates come only from
            // items that can join the queue.
            val finalQueue = realQueue.copy(
                startPlayable = findStartPlayableWhenLoadFromOrigin(
                    realQueue
                )
            )
            mLogger.i {
                "loadMemoryCachedPlayableQueue, loadedQueue: $loadedQueue, realPlayableQueue: $realQueue, finalQueue: $finalQueue"
            }
            Observable.just(finalQueue)
        }
    }

    protected fun loadOriginPlayableQueue(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        extra: Any?,
        loadStrategy: QueueLoadStrategy?,
        mode: LoadMoreMode
    ): Observable<PlayableQueue> {
        // Read when the Observable is built, so the logged time includes any wait before subscription.
        val startTime = SystemClock.elapsedRealtime()
        // onOriginQueueLoadStart runs on each subscription, not when this method is called, so an
        // unsubscribed result never reports a start.
        return mOriginLoader.loadPlayableQueue(isFirst, cursor, playerContext, mode, extra)
            .map { queue ->
                mLogger.i {
                    "loadOriginPlayableQueue(), loadPlayableQueue time: ${SystemClock.elapsedRealtime() - startTime}"
                }
                // Unlike the memory path, every item's data source is overwritten with SERVER,
                // even one already set.
                val realList = queue.playableList
                    .onEach { it.dataSource = QueueItemDataSource.SERVER }
                    .filter { it.canAddToPlayQueue() }
                val realQueue = realList.toPlayableQueue(
                    queue.dataSource,
                    queue.nextHasMore,
                    queue.nextCursor,
                    queue.prevHasMore,
                    queue.prevCursor,
                    queue.extra
                )
                // Only first loads pick a start item and record loadStrategy; later pages return
                // the filtered queue unchanged.
                if (isFirst) {
                    realQueue.copy(
                        startPlayable = findStartPlayableWhenLoadFromOrigin(
                            realQueue
                        ),
                        loadStrategy = loadStrategy
                    )
                } else {
                    realQueue
                }
            }
            .doOnSubscribe { mOriginLoader.onOriginQueueLoadStart(isFirst, mBid) }
    }

    override fun loadPlayableQueue(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        mode: LoadMoreMode,
        extra: Any?
    ): Observable<PlayableQueue> {
        return if (isFirst) {
            loadPlayableQueueInPipeline(isFirst, cursor, playerContext, extra, mode)
        } else {
            loadOriginPlayableQueue(isFirst, cursor, playerContext, extra, QueueLoadStrategy.noDiskCacheRefresh, mode)
        }
    }

    /**
     * Subclasses overriding this must call super so the origin loader is destroyed too.
     */
    @CallSuper
    override fun onDestroy() {
        mOriginLoader.onDestroy()
    }
}
