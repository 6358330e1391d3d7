/*
 * Keeps a per-account local database of recently played play sources and their queue items, so a
 * queue can be restored from disk. The save paths take a snapshot of the player controller's
 * origin queue and keep only items that convert to cache items and enable caching. They then write
 * a cached play-source record and its items, and trim the table to MAX_DB_SIZE records. The load
 * paths check the record's expiry and rebuild a PlayableQueue in the stored item order, with the
 * stored paging cursors. All database work is queued on one lazily started HandlerThread, which
 * onDestroy stops.
 */
package com.talrabex.biz.player.queue.cache.db

import android.content.Context
import android.os.HandlerThread
import com.talrabex.biz.membership.benefitCenter
import com.talrabex.biz.player.queue.cache.ExpireStrategy
import com.talrabex.biz.player.queue.cache.config.QueueCacheExpireDurationConfigV2
import com.talrabex.biz.playing.player.queue.toPlayableQueue
import com.talrabex.biz.profile.profileService
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.rxjava.ValueWrapper
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.player.queue.asBasePlaySource
import com.talrabex.music.common.idl.player.queueitem.IBaseQueueItem
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class CachedQueueRepo: BaseRepository("CachedQueueRepo") {

    private val mLogger = HostLogger(TAG,"CachedQueueRepo")

    /**
     * Stays null until mDbScheduler is first used, so onDestroy has no thread to quit if no
     * database work was ever scheduled.
     */
    @Volatile
    private var mCachedQueueThread: HandlerThread? = null

    /**
     * One looper thread runs every read, write and delete in submission order, so a save and a
     * later load or delete of the same queue never overlap.
     */
    private val mDbScheduler by lazy {
        val handlerThread = HandlerThread("cached_queue")
        handlerThread.start()
        mCachedQueueThread=handlerThread
        AndroidSchedulers.from(handlerThread.looper)
    }

    /**
     * Built on first access, which happens inside work scheduled on mDbScheduler, using the
     * account id read at that moment; a later change of account id does not rebuild it.
     */
    private val mDb: CachedQueueDatabase by lazy {
        mLogger.i("DB init mUid: $mUid")
        CachedQueueDatabase.Builder(mContext,mUid).build()
    }
    private val mPlaySourceConverter: PlaySourceConverter by lazy {
        PlaySourceConverter()
    }
    private val mQueueItemConverter: QueueItemConverter by lazy {
        QueueItemConverter()
    }
    private val mContext: Context
        get() = HostContext.appInfo.mContext
    /**
     * Falls back to an empty id when there is no profile service or no account id.
     */
    private val mUid: String get() = profileService?.getAccountId() ?: ""

    /**
     * Scans the newest-first list for the first source that can show in the last play queue and
     * that benefitCenter does not refuse; a null benefitCenter or null answer counts as allowed
     * because of the != false test. The result is wrapped so that "none found" can travel through
     * the stream as a null value.
     */
    fun loadFirstLastPlayQueue(): Observable<ValueWrapper<PlaySource?>> {
        return loadRecentPlayedQueue()
            .map {
                val playSource = it.firstOrNull { cur ->
                    cur.asBasePlaySource()?.canShowInLastPlayQueue() == true
                            && benefitCenter?.canChangeSource(cur) != false
                }
                mLogger.i("loadFirstLastPlayQueue, playSource: $playSource")
                ValueWrapper(playSource)
            }
    }

    /**
     * Records are ordered by updateTime, newest first, and any record the converter cannot turn
     * into a PlaySource is dropped; a null DAO result becomes an empty list.
     */
    fun loadRecentPlayedQueue(): Observable<List<PlaySource>> = Observable
        .fromCallable {
            mDb.playSourceDao().findAllPlaySource()
                ?.sortedByDescending { it.updateTime }
                ?.mapNotNull {
                    mPlaySourceConverter.convertToPlaySource(it)
                } ?: emptyList()
        }
        .subscribeOn(mDbScheduler)

    fun loadDiskCachedPlayableQueue(playSource: PlaySource, expireStrategy: ExpireStrategy): Observable<PlayableQueue> =
        loadDiskCachedQueue(playSource, expireStrategy)
            .map {
                it.second
            }

    /**
     * Emits one pair and completes, or emits one error. The checks run in this order: the record
     * exists, its order list is non-empty, it is not expired under the given strategy, its items
     * are found, and at least one ordered item resolves. Each error branch stays silent if the
     * subscriber has already disposed.
     */
    fun loadDiskCachedQueue(playSource: PlaySource, expireStrategy: ExpireStrategy): Observable<Pair<CachedPlaySource,PlayableQueue>> {
        return Observable.create { emitter ->
            val playSourceDao = mDb.playSourceDao()
            val playQueueId = playSource.queueId
            val queue = playSourceDao.findPlaySourceById(playQueueId)
            if (queue == null) {
                if (emitter.isDisposed) {
                    return@create
                }
                val err = "no cached play source for: $playSource, mUid: $mUid"
                mLogger.i { "loadDiskCachedQueue(), $err" }
                emitter.onError(IllegalArgumentException(err))
                return@create
            }

            val orderList = queue.queueItemOrderList
            if (orderList.isNullOrEmpty()) {
                if (emitter.isDisposed) {
                    return@create
                }
                val err = "no orderList for: $playSource, mUid: $mUid"
                mLogger.i { "loadDiskCachedQueue(), $err" }
                emitter.onError(IllegalArgumentException(err))
                return@create
            }
            val updateTime = queue.updateTime
            val earliestTime = queue.earliestRequestTime
            val isExpired = QueueCacheExpireDurationConfigV2.isCachedQueueExpired(updateTime, earliestTime, expireStrategy)
            if (isExpired) {
                if (emitter.isDisposed) {
                    return@create
                }
                val err = "cache expired, mUid: $mUid"
                mLogger.i { "loadDiskCachedQueue(), $err" }
                // Expiry is reported as a coded error built by toLunaError rather than
                // IllegalArgumentException, so callers can tell an expired cache apart from a
                // missing one.
                emitter.onError(2100232.toLunaError(err))
                return@create
            }
            val queueItemsCache = mDb.queueItemDao().getAllQueueItemByQueueId(playQueueId)
            if (queueItemsCache == null) {
                if (emitter.isDisposed) {
                    return@create
                }
                val err = "no cached playable for: $playSource,mUid: $mUid"
                mLogger.i { "loadDiskCachedQueue(), $err" }
                emitter.onError(IllegalArgumentException(err))
                return@create
            }
            // Indexes the converted items by queueItemId; items that fail conversion are skipped,
            // and for a duplicated id the later item wins through toMap.
            val playableMap = queueItemsCache.mapNotNull {
                val playable = mQueueItemConverter.convertToQueueItem(it)
                playable?.let { item -> item.queueItemId to item }
            }.toMap()
            // The stored order list decides the final order, and ids with no matching item are
            // skipped: order [a, b, c] with items for a and c only gives [a, c].
            val orderedPlayable = orderList.mapNotNull { playableMap[it] }
            if (orderedPlayable.isEmpty()) {
                if (emitter.isDisposed) {
                    return@create
                }
                val err = "orderedPlayable is empty for: $playSource, mUid: $mUid"
                mLogger.i { "loadDiskCachedQueue(), $err" }
                emitter.onError(IllegalStateException(err))
                return@create
            }
            mLogger.i { "loadDiskCachedQueue(), orderedPlayable size: ${orderedPlayable.size}, mUid: $mUid" }
            // Restores the paging state saved with the record, so loading more in either direction
            // continues from the stored cursors.
            emitter.onNext(
                queue to orderedPlayable.toPlayableQueue(PlayerDataSource.DISK,
                    queue.hasMore, queue.nextCursor,
                    queue.prevHasMore, queue.prevCursor)
            )
            emitter.onComplete()
        }.subscribeOn(mDbScheduler)
    }

    /**
     * Removes the record and then its items; emits true unless a DAO call throws, in which case
     * the exception reaches the subscriber as an error.
     */
    fun deleteDiskCachedQueue(playSource: PlaySource): Observable<Boolean> {
        return Observable.fromCallable {
            mLogger.i { "deleteDiskCachedQueue(), playSource: $playSource, mUid: $mUid" }
            val playQueueId = playSource.queueId
            mDb.playSourceDao().deletePlaySourceById(playQueueId)
            mDb.queueItemDao().clearQueueItemByQueueId(playQueueId)
            true
        }.subscribeOn(mDbScheduler)
    }

    /**
     * quitSafely lets work already queued on the looper finish before the thread stops.
     */
    override fun onDestroy() {
        mCachedQueueThread?.quitSafely()
        super.onDestroy()
    }

    /**
     * Only updates the current item id on a record that may already exist; returns without work
     * when the controller is null, the source does not enable caching, or no cacheable current
     * item is found.
     */
    fun saveLastPlayedQueueItem(controller: IPlayerController?, playSource: PlaySource) {
        controller ?: return
        playSource.asBasePlaySource()?.takeIf { it.enableCache() } ?: return

        val queueItem = getCacheCurrentQueueItem(controller) ?: return

        val res = Completable.fromAction {
            mLogger.i { "saveLastPlayedQueueItem(), queueItem: $queueItem" }
            val playSourceDao = mDb.playSourceDao()
            val playSourceId = playSource.queueId
            playSourceDao.updateCurrentQueueItemId(playSourceId, queueItem.queueItemId)
        }.subscribeOn(mDbScheduler)
            .subscribe({
                mLogger.i { "saveLastPlayedQueueItem(), success" }
            }, {
                mLogger.e(it) { "saveLastPlayedQueueItem(), failed" }
            })
        res.addTo(this)
    }

    /**
     * All controller state, both cursors included, is read on the caller's thread before the write
     * is handed to the database thread; a null or empty filtered queue saves nothing.
     */
    fun saveRecentPlayQueue(controller: IPlayerController?) {
        controller ?: return
        val currentPlaySource = controller.playSource ?: return
        currentPlaySource.asBasePlaySource()?.takeIf {
            it.enableCache()
        } ?: return

        val hasNextLoad = controller.hasMorePlayableToLoad(LoadMoreMode.NEXT)
        val nextCursor = controller.getCursor(LoadMoreMode.NEXT)

        val hasPrevLoad = controller.hasMorePlayableToLoad(LoadMoreMode.PREV)
        val prevCursor = controller.getCursor(LoadMoreMode.PREV)

        val playQueue = getPlayQueue(controller)
        val currentQueueItem = getCacheCurrentQueueItem(controller)
        val loopMode = controller.currentQueueLoopMode
        mLogger.d { "saveRecentPlayQueue, providedLoopMode:${controller.currentQueueLoopMode}, loopMode:${loopMode}" }
        if (playQueue.isNullOrEmpty()) {
            return
        }
        saveRecentPlayQueue(currentPlaySource, playQueue, currentQueueItem, hasNextLoad, nextCursor,
            hasPrevLoad, prevCursor,loopMode)
    }

    /**
     * The record is inserted first, then the items for its queueId are cleared and re-inserted, so
     * items left from an earlier save of the same queue do not linger. The size trim runs last,
     * inside the same scheduled action.
     */
    private fun saveRecentPlayQueue(currentPlaySource: PlaySource, playQueue: List<IQueueItem>,
        currentQueueItem: IQueueItem?, hasNextLoad: Boolean, nextCursor: String?,
        hasPrevLoad: Boolean, prevCursor: String?, loopMode: QueueLoopMode) {
        val res = Completable.fromAction {
            mLogger.i { "saveRecentPlayQueue(), playable size: ${playQueue.size}, mUid: $mUid" }
            val playSourceDao = mDb.playSourceDao()

            val playSource = mPlaySourceConverter.convertToCachedPlaySource(
                currentPlaySource, playQueue, currentQueueItem,
                hasNextLoad, nextCursor, hasPrevLoad, prevCursor
            )
            playSourceDao.insertPlaySource(playSource)
            mLogger.i { "saveRecentPlayQueue(), playlistOrderList size: ${playSource?.queueItemOrderList?.size},mUid: $mUid" }
            // Items are keyed by the queueId of the converted record, which is the same key
            // loadDiskCachedQueue and deleteDiskCachedQueue use.
            val playQueueId = playSource.queueId
            val queueItems = playQueue.mapNotNull {
                mQueueItemConverter.convertToCachedQueueItem(playQueueId, it)
            }

            val queueItemDao = mDb.queueItemDao()
            queueItemDao.clearQueueItemByQueueId(playQueueId)
            queueItemDao.insert(queueItems)
            maybeDeleteOldestEntityByUpdateTime(playSourceDao, queueItemDao)
        }.subscribeOn(mDbScheduler)
            .subscribe({
                mLogger.i { "saveRecentPlayQueue(), success" }
            }, {
                mLogger.e(it) { "saveRecentPlayQueue(), failed" }
            })
        res.addTo(this)
    }

    /**
     * When the count exceeds MAX_DB_SIZE, for example 33 against 30, deleteCount is 3 and the last
     * three entries of findAllPlaySource are removed with their items. Which records these are
     * depends on the order the DAO returns, because no sorting is done here.
     */
    private fun maybeDeleteOldestEntityByUpdateTime(
        playSourceDao: CachedPlaySourceDao,
        queueItemDao: CachedQueueItemDao
    ) {
        val totalCount: Int = playSourceDao.getPlaySourceCount()
        if (totalCount > MAX_DB_SIZE) {
            val deleteCount: Int = totalCount - MAX_DB_SIZE
            mLogger.i { "deleteOldestPlaySource, deleteCount: $deleteCount, MAX_DB_SIZE: $MAX_DB_SIZE" }
            playSourceDao.findAllPlaySource()?.takeLast(deleteCount)?.forEach {
                queueItemDao.clearQueueItemByQueueId(it.queueId)
                playSourceDao.deletePlaySourceById(it.queueId)
            }
        }
    }

    private fun enableCache(queueItem: IQueueItem)= queueItem.asBaseQueueItem()?.enableCache() ?: false

    /**
     * Prefers the controller's current item, converted to a cache item, when it is in the filtered
     * play queue and enables caching. Otherwise it walks realQueue backwards from currentIndex - 1
     * down to 0 and returns the first item the filtered queue contains; with index 3 it checks 2,
     * 1 and then 0. Items after the current one are never considered, and index 0 or less skips
     * the loop and gives null.
     */
    private fun getCacheCurrentQueueItem(controller: IPlayerController): IQueueItem? {
        val playQueue =  getPlayQueue(controller) ?: return null
        val currentQueueItem = controller.currentQueueItem
        (currentQueueItem as? IBaseQueueItem)?.toCacheQueueItem()?.let {
            if (canBeSavedToCurrentQueueItem(it, playQueue)) {
                return it
            }
        }
        val realQueue = controller.realQueue ?: return null
        val index = controller.currentIndex
        // Fallback items from realQueue are compared as they are, without conversion, against the
        // converted list by equals in contains.
        for (prevIndex in index - 1 downTo 0) {
            val queueItem = realQueue.getOrNull(prevIndex) ?: continue
            if (canBeSavedToCurrentQueueItem(queueItem, playQueue)) {
                return queueItem
            }
        }
        return null
    }

    private fun getPlayQueue(controller: IPlayerController?): List<IQueueItem>? {
        return controller?.originQueue?.toCacheQueueItemList()
    }

    /**
     * Keeps only IBaseQueueItem instances whose cache conversion is non-null and whose cache flag
     * is on; every other item is silently dropped.
     */
    private fun List<IQueueItem>.toCacheQueueItemList(): List<IQueueItem> {
        return filterIsInstance<IBaseQueueItem>()
            .mapNotNull { queueItem ->
                queueItem.toCacheQueueItem()
            }
            .filter {
                enableCache(it)
            }
    }

    private fun canBeSavedToCurrentQueueItem(cur: IQueueItem, playQueue:List<IQueueItem>): Boolean {
        if(!playQueue.contains(cur)) {
            return false
        }
        if(!enableCache(cur)) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Upper bound on stored play-source records, enforced after each save of a recent play
         * queue.
         */
        private const val MAX_DB_SIZE = 30
    }
}
