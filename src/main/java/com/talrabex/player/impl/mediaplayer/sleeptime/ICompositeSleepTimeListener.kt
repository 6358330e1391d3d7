/*
 * Contract for registering and unregistering listeners that receive sleep-time change callbacks.
 */
package com.talrabex.player.impl.mediaplayer.sleeptime

interface ICompositeSleepTimeListener {

    fun addSleepTimeListener(listener: ISleepTimeListener)

    fun removeSleepTimeListener(listener: ISleepTimeListener)

}
