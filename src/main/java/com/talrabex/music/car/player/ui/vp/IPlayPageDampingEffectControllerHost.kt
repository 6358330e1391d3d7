/*
 * Tells the damping controller whether a drag may switch cards.
 */
package com.talrabex.music.car.player.ui.vp

interface IPlayPageDampingEffectControllerHost {
    fun canSkipNextCard(): Boolean
    fun canSkipPreviousCard(): Boolean
}
