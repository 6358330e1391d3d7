/*
 * Persisted container for the two daily mix slots, with helpers around it. emit ends an emitter
 * with a queue-empty error for a null or empty queue, and otherwise sends one item and completes.
 * Other helpers convert a start item into its stored form and wrap only track playables.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.idl.error.code.ClientError
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.StartPlayable
import io.reactivex.ObservableEmitter

/**
 * Holds at most two cached daily mix queues. The SerializedName values are persisted keys.
 */
data class DailyMixCachedQueueListData(
    @SerializedName("default_daily_mix_queue")
    val defaultDailyMixQueue: DailyMixQueueData?,
    @SerializedName("not_default_daily_mix_queue")
    val notDefaultDailyMixQueue: DailyMixQueueData?
)

fun ObservableEmitter<PlayableQueue>.emit(playableQueue : PlayableQueue?) {
    if (playableQueue == null || playableQueue.playableList.isEmpty()) {
        onError(ClientError.QUEUE_EMPTY.toLunaError(""))
        return
    }
    // 符合条件，开始fire PlayableQueue
    onNext(playableQueue)
    onComplete()
}

/**
 * Copies playableId and offset straight from the start item. The play mode is null when asPlayable
 * cannot produce a playable.
 */
fun StartPlayable.toCachedQueueKvStartQueueItem() : CachedQueueKvStartQueueItem {
    val playable = this.playable.asPlayable()
    return CachedQueueKvStartQueueItem(
        playableId,
        offset,
        playable?.disposablePlayModeType
    )
}

fun IQueueItem?.toQueueItemWrapper(): QueueItemWrapper? {
    // Returns null for null items and for any item that is not a TrackPlayable.
    if (this is TrackPlayable) {
        return QueueItemWrapper(this)
    }

    return null
}
