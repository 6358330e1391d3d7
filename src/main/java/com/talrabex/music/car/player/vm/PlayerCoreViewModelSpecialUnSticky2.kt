package com.talrabex.music.car.player.vm

import androidx.lifecycle.MediatorLiveData

class PlayerCoreViewModelSpecialUnSticky2<T>(
    private val liveData: MediatorLiveData<Pair<T, Boolean>>
) : Function1<T, Unit> {
    override fun invoke(p1: T) {
        //消除粘性事件
        liveData.value = p1 to true
        liveData.value = p1 to false
    }

}
