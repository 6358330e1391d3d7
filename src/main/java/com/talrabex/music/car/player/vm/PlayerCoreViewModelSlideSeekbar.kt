/*
 * Creates a new MutableLiveData of Boolean, with no initial value, on every invocation.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.MutableLiveData

internal object PlayerCoreViewModelSlideSeekbar : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }
}
