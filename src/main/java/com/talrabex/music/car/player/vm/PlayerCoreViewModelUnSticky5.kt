package com.talrabex.music.car.player.vm

import androidx.lifecycle.MediatorLiveData

/**
 * Emits each value paired with `true` and then again with `false`,
 * so observers attaching later only see the non-sticky flag.
 */
class PlayerCoreViewModelUnSticky5<T>(
        private val liveData: MediatorLiveData<Pair<T, Boolean>>
) : Function1<T, Unit> {
    override fun invoke(value: T) {
        // setValue dispatches at once, so active observers get the true pair before the false pair
        // replaces it.
        liveData.value = value to true
        liveData.value = value to false
    }
}
