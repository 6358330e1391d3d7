/*
 * Turns a queue item into its artist names text using the artistNames extension, or an empty
 * string when the item is null.
 */
package com.talrabex.music.car.player.vm

import androidx.arch.core.util.Function
import com.talrabex.music.car.player.utils.artistNames
import com.talrabex.player.api.queue.item.IQueueItem

class PlayerCoreViewModelSpecialArtistMap : Function<IQueueItem?, String> {
    override fun apply(item: IQueueItem?): String {
        return item?.artistNames() ?: ""
    }
}
