/*
 * Creates a new MutableLiveData for a list of queue items on each call, with no initial value set.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.MutableLiveData
import com.talrabex.player.api.queue.item.IQueueItem

internal object PlayerCoreViewModelAdapterPlayList : () -> MutableLiveData<List<IQueueItem>> {
    override fun invoke(): MutableLiveData<List<IQueueItem>> {
        return MutableLiveData<List<IQueueItem>>()
    }
}
