/*
 * On each quality, sets the mediator to a copy of its current list, or to an empty list when
 * unset, notifying observers again.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.MediatorLiveData
import com.talrabex.music.car.player.model.SoundQualityMode
import com.talrabex.player.api.quality.UserSelectedQuality

class SoundQualityValueUpdater(
        private val liveData: MediatorLiveData<List<SoundQualityMode>>
) : Function1<UserSelectedQuality, Unit> {
    override fun invoke(quality: UserSelectedQuality) {
        liveData.value = liveData.value?.toList() ?: emptyList()
    }
}
