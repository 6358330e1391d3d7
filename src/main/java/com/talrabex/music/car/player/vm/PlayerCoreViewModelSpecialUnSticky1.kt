/*
 * Pushes each value into the mediator twice, first paired with true and then with false.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.MediatorLiveData

class PlayerCoreViewModelSpecialUnSticky1<T>(
    private val liveData: MediatorLiveData<Pair<T, Boolean>>
) : Function1<T, Unit> {
    override fun invoke(value: T) {
        //消除粘性事件
        liveData.value = value to true
        // The last value left in place carries false, so observers that subscribe later replay
        // only the false pair.
        liveData.value = value to false
    }

}
