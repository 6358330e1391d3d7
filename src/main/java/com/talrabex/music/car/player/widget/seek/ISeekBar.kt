/*
 * Seek bar contract combining listener registration, external-area seek callbacks and a
 * manual-seeking query.
 */
package com.talrabex.music.car.player.widget.seek

interface ISeekBar : ICompositeSeekBarListener, IExternalAreaSeekListener {
    fun isSeekingManually(): Boolean
}
