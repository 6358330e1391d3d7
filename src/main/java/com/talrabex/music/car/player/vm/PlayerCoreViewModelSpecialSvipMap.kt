/*
 * Reports whether a queue item counts as a song according to isSVipSong. A null item is treated as
 * false.
 */
package com.talrabex.music.car.player.vm

import androidx.arch.core.util.Function
import com.talrabex.music.car.player.utils.isSVipSong
import com.talrabex.player.api.queue.item.IQueueItem

class PlayerCoreViewModelSpecialSvipMap : Function<IQueueItem?, Boolean> {
    override fun apply(p1: IQueueItem?): Boolean {
        return p1?.let {
            it.isSVipSong()
        }?:false
    }
}
