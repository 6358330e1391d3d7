/*
 * Loads a play queue for the play source held by the origin loader by chaining fallbacks in
 * RxJava. A first load tries the memory cache, then a disk cache (a database or a KV store), then
 * the origin loader, and finally an expired cached copy. Later pages go straight to the origin
 * loader. Which chain is used depends on whether the source is a DailyMixPlaySource, on its cached
 * queue status, on a KV switch and on whether this is the first load of the app session.
 */
package com.talrabex.biz.player.queue.cache

import com.talrabex.biz.player.queue.cache.dailymix.DailyMixCachedQueueKvRepo
import com.talrabex.biz.player.queue.cache.dailymix.DailyMixStartPlayableFinder
import com.talrabex.biz.player.queue.cache.dailymix.enableDailyMixKv
import com.talrabex.biz.player.queue.cache.finder.DefaultStartPlayableFinder
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.error.code.ClientError
import com.talrabex.music.common.idl.player.queue.CachedQueueStatus
import com.talrabex.music.common.idl.player.queue.asBasePlaySource
import com.talrabex.player.api.queue.load.DefaultCacheQueueLoader
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerContext
import com.talrabex.player.api.queue.load.QueueLoadStrategy
import com.talrabex.player.api.queue.souce.PlaySource
import io.reactivex.Observable

class CachedQueueLoader(
        private val mBid: String,
        private val mOriginLoader: IPlayQueueLoader<PlaySource>
) : DefaultCacheQueueLoader(mBid, mOriginLoader) {
    /**
     * The constant is only passed as the last argument to the database disk loads in the two Daily
     * Mix chains.
     */
    companion object {
        const val HISTORY_QUEUE_COUNT = 10
    }

    // 日志
    private val mLogger = HostLogger("CachedQueueLoader", "CachedQueueLoader")

    // 播放源信息
    private val mPlaySource = mOriginLoader.playSource

    // 数据库缓存队列加载仓储
    private val mDBCachedQueueLoader: DBCachedQueueLoader = DBCachedQueueLoader(
        mLogger
    )

    private fun loadPlayableQueueInPipeline(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        extra: Any?,
        mode: LoadMoreMode
    ): Observable<PlayableQueue> {
        return buildLoadPipeline(isFirst, cursor, playerContext, extra, mode)
    }

    /**
     * Picks one of three chains. Daily Mix sources whose status is not DISABLE_CACHED_QUEUE take a
     * Daily Mix chain. Any source with DISABLE_CACHED_QUEUE skips disk. All others use the default
     * memory, disk, origin, expired-disk chain.
     */
    private fun buildLoadPipeline(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        extra: Any?,
        mode: LoadMoreMode,
    ): Observable<PlayableQueue> {
        val isDailyMix = mPlaySource is DailyMixPlaySource
        // The status is null when asBasePlaySource yields null. A null status counts as neither
        // disabled nor uniform-disabled, so such a source is treated like one with caching on.
        val cachedQueueStatus = getCachedQueueStatus(mPlaySource)
        val disableDiskCache = cachedQueueStatus == CachedQueueStatus.DISABLE_CACHED_QUEUE
        // For example, a DailyMixPlaySource with DISABLE_CACHED_QUEUE gets false here and falls to
        // the disableDiskCache branch below.
        val enableDailyMixQueueLoadOpt = isDailyMix &&
                enableUniformPipeline(cachedQueueStatus)
        mLogger.i {
            "buildLoadPipeline(), playSource: $mPlaySource, cachedQueueStatus: $cachedQueueStatus," +
                    " isDailyMix: $isDailyMix, disableDiskCache: $disableDiskCache, " +
                    "playerContext: $playerContext," +
                    " enableDailyMixQueueLoadOpt: $enableDailyMixQueueLoadOpt"
        }
        if (enableDailyMixQueueLoadOpt) { // Daily Mix 优化策略
            // The KV chain needs both the switch and isAppSessionFirst == true. A null
            // playerContext or start context compares as not true and selects the database chain.
            return if (
                enableDailyMixKv() && playerContext?.queueLoadStartContext
                    ?.isAppSessionFirst == true
            ) {
                buildDailyMixPipelineWithKv(isFirst, cursor, playerContext, extra, mode)
            } else {
                buildDailyMixPipeline(isFirst, cursor, playerContext, extra, mode)
            }
        } else if (disableDiskCache) {
            // Disk is bypassed entirely here. If the memory cache errors, the origin loader is
            // called with diskCacheInvalid.
            return loadMemoryCachedPlayableQueue(mPlaySource).onErrorResumeNext { _: Throwable ->
                Observable.defer {
                    loadOriginPlayableQueue(
                        isFirst,
                        cursor,
                        playerContext,
                        extra,
                        QueueLoadStrategy.diskCacheInvalid,
                        mode
                    )
                }
            }
        } else { // 其他场景
            return loadMemoryCachedPlayableQueue(mPlaySource).onErrorResumeNext(
                // 兜底从磁盘缓存库读取
                Observable.defer {
                    // defer delays the disk read until the memory load has failed and this
                    // fallback is subscribed. Without it, the read would start while the pipeline
                    // is being built.
                    mDBCachedQueueLoader.loadDiskCachePlayableQueue(
                        mPlaySource,
                        DefaultStartPlayableFinder(mPlaySource, mLogger),
                        ExpireStrategy.EXCEED_EXPIRE_DURATION_2,
                        QueueLoadStrategy.default
                    )
                }
            ).onErrorResumeNext { _: Throwable ->
                // 拿不到缓存的情况下，尝试从服务端拉取队列
                loadOriginPlayableQueue(
                    isFirst,
                    cursor,
                    playerContext,
                    extra,
                    QueueLoadStrategy.default,
                    mode
                )
            }.onErrorResumeNext { throwable: Throwable ->
                // 服务端拉取数据失败的情况下，尝试从磁盘缓存库读取
                mDBCachedQueueLoader.loadDiskCachePlayableQueue(
                    mPlaySource,
                    DefaultStartPlayableFinder(mPlaySource, mLogger),
                    ExpireStrategy.NOT_EXPIRE,
                    QueueLoadStrategy.default
                ).onErrorResumeNext(Observable.error(throwable))
            }
        }
    }

    // DailyMix 加载队列管道 KV
    private fun buildDailyMixPipelineWithKv(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        extra: Any?,
        mode: LoadMoreMode
    ): Observable<PlayableQueue> {
        // This is a five-step chain where each step runs only if the previous one errors: memory,
        // fresh KV, fresh database (only on QUEUE_EMPTY), origin, expired KV, and expired
        // database. The last two steps re-emit the origin error when they fail, so the caller sees
        // the origin error rather than a cache error.
        return loadMemoryCachedPlayableQueue(mPlaySource).onErrorResumeNext { _: Throwable ->
            // 兜底从磁盘缓存库读取（先拿不过期的）
            loadDailyMixFirstCachedQueueKv(mPlaySource,
                    ExpireStrategy.EXCEED_EXPIRE_DURATION_2,
                    QueueLoadStrategy.notExpiredDiskCache)
        }.onErrorResumeNext { throwable: Throwable ->
            // 特定错误码时改从数据库读取未过期的缓存
            if (throwable.toLunaError().code == ClientError.QUEUE_EMPTY) {
                // A KV result of QUEUE_EMPTY falls back to the fresh database copy. This reads up
                // to HISTORY_QUEUE_COUNT using the Daily Mix start finder.
                mDBCachedQueueLoader.loadDiskCachePlayableQueue(
                    mPlaySource,
                    DailyMixStartPlayableFinder(mPlaySource, mLogger),
                    ExpireStrategy.EXCEED_EXPIRE_DURATION_2,
                    QueueLoadStrategy.notExpiredDiskCache,
                    HISTORY_QUEUE_COUNT
                )
            } else {
                // Other KV errors skip the database read. The next step ignores this error and
                // calls the origin loader anyway.
                Observable.error<PlayableQueue>(throwable)
            }
        }.onErrorResumeNext { _: Throwable ->
            // 直接进行请求
            loadOriginPlayableQueue(isFirst, cursor, playerContext, extra,
                    QueueLoadStrategy.noDiskCacheRefresh,
                    mode)
        }.onErrorResumeNext { throwable: Throwable ->
            // 兜底从磁盘缓存读取（兜底读取过期的，保证快速上屏）
            loadDailyMixFirstCachedQueueKv(mPlaySource,
                    ExpireStrategy.NOT_EXPIRE,
                    QueueLoadStrategy.expiredDiskCache)
                .onErrorResumeNext(Observable.error(throwable))
        }.onErrorResumeNext { throwable: Throwable ->
            // 兜底从磁盘缓存读取（兜底读取过期的，保证快速上屏）
            mDBCachedQueueLoader.loadDiskCachePlayableQueue(
                mPlaySource,
                DailyMixStartPlayableFinder(mPlaySource, mLogger),
                ExpireStrategy.NOT_EXPIRE,
                QueueLoadStrategy.expiredDiskCache,
                HISTORY_QUEUE_COUNT
            ).onErrorResumeNext(Observable.error(throwable))
        }
    }

    /**
     * This is the Daily Mix chain without KV: memory, fresh database copy, origin, and then the
     * expired database copy. A final failure surfaces the origin error.
     */
    private fun buildDailyMixPipeline(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        extra: Any?,
        mode: LoadMoreMode
    ): Observable<PlayableQueue> {
        return loadMemoryCachedPlayableQueue(mPlaySource).onErrorResumeNext(
            // 兜底从磁盘缓存库读取（先拿不过期的）
            Observable.defer {
                mDBCachedQueueLoader.loadDiskCachePlayableQueue(
                    mPlaySource,
                    DailyMixStartPlayableFinder(mPlaySource, mLogger),
                    ExpireStrategy.EXCEED_EXPIRE_DURATION_2,
                    QueueLoadStrategy.notExpiredDiskCache,
                    HISTORY_QUEUE_COUNT
                )
            }
        ).onErrorResumeNext(
            // 直接进行请求
            Observable.defer {
                // noDiskCacheRefresh marks that the queue came from the origin after the disk
                // caches failed. Its effect is handled inside loadOriginPlayableQueue.
                loadOriginPlayableQueue(
                    isFirst,
                    cursor,
                    playerContext,
                    extra,
                    QueueLoadStrategy.noDiskCacheRefresh,
                    mode
                )
            }
        ).onErrorResumeNext { throwable: Throwable ->
            // 兜底从磁盘缓存读取（兜底读取过期的，保证快速上屏）
            mDBCachedQueueLoader.loadDiskCachePlayableQueue(
                mPlaySource,
                DailyMixStartPlayableFinder(mPlaySource, mLogger),
                ExpireStrategy.NOT_EXPIRE,
                QueueLoadStrategy.expiredDiskCache,
                HISTORY_QUEUE_COUNT
            ).onErrorResumeNext(Observable.error(throwable))
        }
    }

    /**
     * Reads the first cached Daily Mix queue through the per-user KV plugin, filtered by
     * expireStrategy.
     */
    private fun loadDailyMixFirstCachedQueueKv(
        playSource: PlaySource,
        expireStrategy: ExpireStrategy,
        loadStrategy: QueueLoadStrategy,
    ): Observable<PlayableQueue> {
        mLogger.i { "loadDailyMixFirstCachedQueueKv(), playSource: $playSource, expireStrategy: $expireStrategy, loadStrategy: $loadStrategy" }
        // When no plugin is registered, this returns an error Observable instead of null. That
        // lets the calling chain move on to its next fallback.
        return UserLifecyclePluginStore.getPlugin(DailyMixCachedQueueKvRepo::class.java)?.run {
            // 通过 KV 读取
            getDailyMixFirstCachedQueue(
                playSource,
                expireStrategy,
                loadStrategy
            )
            // 拿不到 KV 仓储时直接进入异常链路
        } ?: Observable.error<PlayableQueue>(IllegalStateException("DailyMixCachedQueueKvRepo is null"))
    }

    private fun getCachedQueueStatus(playSource: PlaySource): CachedQueueStatus? {
        return playSource.asBasePlaySource()?.cachedQueueStatus
    }

    private fun enableUniformPipeline(cachedQueueStatus: CachedQueueStatus?): Boolean {
        // Only DISABLE_CACHED_QUEUE disables the uniform pipeline, so a null status returns true.
        return cachedQueueStatus != CachedQueueStatus.DISABLE_CACHED_QUEUE
    }

    /**
     * Only the first load goes through the cache chains.
     */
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
            // Later pages always come from the origin loader, with a null load strategy.
            loadOriginPlayableQueue(
                isFirst = isFirst,
                cursor = cursor,
                playerContext = playerContext,
                extra = extra,
                loadStrategy = null,
                mode = mode
            )
        }
    }
}
