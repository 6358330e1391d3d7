/*
 * Stores up to two cached daily mix queues as one object under a single key, in storage named
 * after the launch token and the user id, and serves them as a one-shot Observable.
 * getDailyMixFirstCachedQueue reads the stored data and matches the play source's queue id against
 * each slot. The matched slot decides what is emitted, while an unmatched id ends in a queue-empty
 * error through emit.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.google.gson.reflect.TypeToken
import com.talrabex.biz.player.queue.cache.ExpireStrategy
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.biz.profile.profileService
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadStrategy
import com.talrabex.player.api.queue.souce.PlaySource

import io.reactivex.Observable

class DailyMixCachedQueueKvRepo : BaseRepository() {

    private val KEY_DAILY_MIX_CACHED_QUEUE = "daily_mix_cached_queue"

    /**
     * The storage is bound once when the object is built, so a later account change does not
     * switch files. If no storage client is registered, reads return empty data and writes are
     * dropped.
     */
    private val mStorage = (allSingleton[ICommonStorageClient::class.java] as? ICommonStorageClient)?.getStorage(
        "cached_queue_${getLaunchPlayStartOptToken()}_${profileService?.getAccount()?.user?.id.orEmpty()}",
        0
    )

    fun getDailyMixFirstCachedQueue(playSource: PlaySource, expireStrategy: ExpireStrategy, loadStrategy: QueueLoadStrategy) =
        Observable.create<PlayableQueue> {
            if (playSource !is DailyMixPlaySource) {
                it.onError(IllegalArgumentException("playSource: $playSource is not DailyMixSource"))
                return@create
            }
            val list = getDailyMixCachedQueueListData()
            // Branches are checked in order, so if both slots share the queue id, the default slot
            // wins.
            when (playSource.queueId) {
                list.defaultDailyMixQueue?.queueId -> {
                    list.defaultDailyMixQueue?.maybeEmitPlayableQueue(it, expireStrategy, loadStrategy, playSource)
                }
                list.notDefaultDailyMixQueue?.queueId -> {
                    list.notDefaultDailyMixQueue?.maybeEmitPlayableQueue(it, expireStrategy, loadStrategy, playSource)
                }
                else -> it.emit(null)
            }
        }

    fun getDailyMixCachedQueueListData(): DailyMixCachedQueueListData {
        // Empty data is returned both when the key has never been written and when storage is
        // unavailable, so callers never receive null.
        return mStorage?.getObject(
            KEY_DAILY_MIX_CACHED_QUEUE,
            object : TypeToken<DailyMixCachedQueueListData>() {},
            DailyMixCachedQueueListData(
                defaultDailyMixQueue = null,
                notDefaultDailyMixQueue = null
            )
        ) ?: DailyMixCachedQueueListData(
            defaultDailyMixQueue = null,
            notDefaultDailyMixQueue = null
        )
    }

    fun saveDailyMixCachedQueue(
        data: DailyMixCachedQueueListData
    ) {
        // Each save overwrites both slots together, so callers must pass the full data, including
        // the slot they are not changing.
        mStorage?.putObject(
            KEY_DAILY_MIX_CACHED_QUEUE, data
        )
    }

    fun clearDailyMixCachedQueue() {
        // Removes both slots at once, because they share this one key.
        mStorage?.delete(KEY_DAILY_MIX_CACHED_QUEUE)
    }
}
