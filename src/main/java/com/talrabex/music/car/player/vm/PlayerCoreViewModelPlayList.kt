/*
 * Builds a new, valueless MutableLiveData for a list of queue items every time it is invoked.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.MutableLiveData
import com.talrabex.player.api.queue.item.IQueueItem

internal object PlayerCoreViewModelPlayList : () -> MutableLiveData<List<IQueueItem>> {
    override fun invoke(): MutableLiveData<List<IQueueItem>> {
        return MutableLiveData<List<IQueueItem>>()
    }
}
