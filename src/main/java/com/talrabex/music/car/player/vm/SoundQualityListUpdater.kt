/*
 * Turns a list of user-selected quality data into SoundQualityMode items through the map extension
 * and sets them on the mediator; a null list sets null.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.MediatorLiveData
import com.talrabex.biz.playing.player.mediaplayer.quality.UserSelectedQualityData
import com.talrabex.music.car.player.model.SoundQualityMode
import com.talrabex.music.car.player.utils.map

class SoundQualityListUpdater(
        private val liveData: MediatorLiveData<List<SoundQualityMode>>
) : Function1<List<UserSelectedQualityData>?, Unit> {
    override fun invoke(qualities: List<UserSelectedQualityData>?) {
        liveData.value = qualities?.map { it.map() }
    }
}
