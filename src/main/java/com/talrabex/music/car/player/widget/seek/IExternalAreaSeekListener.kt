/*
 * Callbacks signalling the start, progress updates and end of an external-area seek.
 */
package com.talrabex.music.car.player.widget.seek

interface IExternalAreaSeekListener {
    fun onExternalAreaSeekStart()
    fun onExternalAreaSeekUpdate(progress: Float)
    fun onExternalAreaSeekEnd()
}
