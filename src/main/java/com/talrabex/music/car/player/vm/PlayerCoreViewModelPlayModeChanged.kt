package com.talrabex.music.car.player.vm

import androidx.lifecycle.MutableLiveData
import com.talrabex.player.api.queue.loopmode.QueueLoopMode

/**
 * Returns a new MutableLiveData for a queue loop mode on each call, starting with no value.
 */
internal object PlayerCoreViewModelPlayModeChanged : () -> MutableLiveData<QueueLoopMode> {
    override fun invoke(): MutableLiveData<QueueLoopMode> {
        return MutableLiveData<QueueLoopMode>()
    }
}
