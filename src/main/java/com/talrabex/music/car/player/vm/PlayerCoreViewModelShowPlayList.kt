/*
 * Creates a new, empty MutableLiveData holding a list of queue items, each paired with an Int, on
 * every call.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.MutableLiveData
import com.talrabex.player.api.queue.item.IQueueItem

internal object PlayerCoreViewModelShowPlayList
    : () -> MutableLiveData<List<Pair<IQueueItem, Int>>> {
    override fun invoke(): MutableLiveData<List<Pair<IQueueItem, Int>>> {
        return MutableLiveData<List<Pair<IQueueItem, Int>>>()
    }
}
