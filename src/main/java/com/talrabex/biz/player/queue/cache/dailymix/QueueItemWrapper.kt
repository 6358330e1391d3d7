/*
 * Wraps a serialized TrackPlayable and turns it back into a queue item, copying the start item's
 * disposablePlayModeType onto it when their queueItemId values match.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.player.api.queue.item.IQueueItem

data class QueueItemWrapper(
    @SerializedName("track_playable")
    val trackPlayable: TrackPlayable?,
) {
    /**
     * This mutates and returns the wrapped instance itself, since apply yields its receiver; a
     * null startQueueItem never matches, and a null trackPlayable gives null.
     */
    fun toQueueItem(startQueueItem: CachedQueueKvStartQueueItem?): IQueueItem? {
        return trackPlayable?.apply {
            if (queueItemId == startQueueItem?.queueItemId) {
                disposablePlayModeType = startQueueItem.disposablePlayModeType
            }
        }
    }
}
