/*
 * Creates a new MutableLiveData of Int, with no initial value, each time it is invoked.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.MutableLiveData

internal object PlayerCoreViewModelCurrentProgressMsLiveData : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }
}
