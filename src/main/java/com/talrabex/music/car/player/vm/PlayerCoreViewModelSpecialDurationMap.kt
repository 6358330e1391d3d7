/*
 * Gives a queue item's play duration when the item is a TrackPlayable; any other item, or null,
 * yields 0.
 */
package com.talrabex.music.car.player.vm

import androidx.arch.core.util.Function
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.player.api.queue.item.IQueueItem

class PlayerCoreViewModelSpecialDurationMap : Function<IQueueItem?, Int> {
    override fun apply(item: IQueueItem?): Int {
        return (item as? TrackPlayable)?.getPlayDuration() ?: 0
    }
}
