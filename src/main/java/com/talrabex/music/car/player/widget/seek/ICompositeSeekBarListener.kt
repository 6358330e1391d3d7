/*
 * Lets callers register and unregister ISeekBarListener callbacks on a seek bar.
 */
package com.talrabex.music.car.player.widget.seek

interface ICompositeSeekBarListener {
    fun addSeekBarListener(listener: ISeekBarListener)
    fun removeSeekBarListener(listener: ISeekBarListener)
}
