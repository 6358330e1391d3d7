/*
 * Maps a queue item to its title as a String, or to an empty string when the item or its title is
 * null.
 */
package com.talrabex.music.car.player.vm

import androidx.arch.core.util.Function
import com.talrabex.player.api.queue.item.IQueueItem

class PlayerCoreViewModelSpecialTitleMap : Function<IQueueItem?, String> {
    override fun apply(item: IQueueItem?): String {
        return item?.getTitle()?.toString() ?: ""
    }
}
