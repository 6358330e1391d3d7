package com.talrabex.biz.player.queue.cache.dailymix

import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.StartPlayable
import io.reactivex.r_2

/**
 * A null queue and a queue with no playables both end in onError, so an empty PlayableQueue is
 * never passed on.
 */
fun r_2<PlayableQueue>.emit(playableQueue : PlayableQueue?) {
    if (playableQueue == null || playableQueue.playableList.isEmpty()) {
        onError(2100205.toLunaError(""))
        return
    }
    // 符合条件，开始fire PlayableQueue
    f(playableQueue)
    c()
}

fun StartPlayable.toCachedQueueKvStartQueueItem() : CachedQueueKvStartQueueItem {
    val playable = this.playable.asPlayable()
    return CachedQueueKvStartQueueItem(
        playableId,
        offset,
        playable?.disposablePlayModeType
    )
}

/**
 * Only TrackPlayable items are wrapped; any other item type, and null, give null.
 */
fun IQueueItem?.toQueueItemWrapper(): QueueItemWrapper? {
    if (this is TrackPlayable) {
        return QueueItemWrapper(this)
    }

    return null
}
