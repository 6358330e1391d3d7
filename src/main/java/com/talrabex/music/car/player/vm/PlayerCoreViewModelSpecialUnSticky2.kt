/*
 * Pushes each value into the mediator twice, first paired with true and then with false.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.MediatorLiveData

class PlayerCoreViewModelSpecialUnSticky2<T>(
    private val liveData: MediatorLiveData<Pair<T, Boolean>>
) : Function1<T, Unit> {
    override fun invoke(value: T) {
        //消除粘性事件
        liveData.value = value to true
        // Subscribers that attach later see only this false pair, while active observers also
        // received the true one.
        liveData.value = value to false
    }

}
