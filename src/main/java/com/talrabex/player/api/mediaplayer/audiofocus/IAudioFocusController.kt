/*
 * Focus controller service contract: request focus for a play reason, returning a code for
 * isAudioFocusGranted, check whether play may go on, abandon focus and manage listeners.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.servicecenter.IBaseService

interface IAudioFocusController : IBaseService, ICompositeAudioFocusListener {

    fun requestFocus(playReason: PlayReason?): Int

    fun canPlay(): Boolean

    fun abandonAudioFocus()
}
