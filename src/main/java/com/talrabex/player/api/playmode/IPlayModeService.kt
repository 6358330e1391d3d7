/*
 * A service that is itself an audio-mode flag, accepts further flag variables, and resolves a
 * PlayModeType for a playable that may be null.
 */
package com.talrabex.player.api.playmode

import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.IBaseService

interface IPlayModeService :
    IBaseService,
    IEnableAudioModeChangeVariable {

    fun addVariable(variable: IEnableAudioModeChangeVariable)

    fun getPlayModeType(playable: IPlayable?): PlayModeType

    fun removeVariable(variable: IEnableAudioModeChangeVariable)
}
