/*
 * Fans each sleep-time callback out to every registered listener, in the order they were added.
 * Listeners are held in a plain list, and a listener that is already registered is not added
 * again.
 */
package com.talrabex.player.impl.mediaplayer.sleeptime

import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData

class CompositeSleepTimeListener : ISleepTimeListener, ICompositeSleepTimeListener {

    private val mListeners = ArrayList<ISleepTimeListener>()

    override fun onSelectedSleepTimeChanged(selectedTimeS: Long?) {
        mListeners.forEach {
            it.onSelectedSleepTimeChanged(selectedTimeS)
        }
    }

    override fun onSleepTimeDataChanged(data: SleepTimeData?) {
        mListeners.forEach {
            it.onSleepTimeDataChanged(data)
        }
    }

    /**
     * The contains check means adding a listener twice leaves one entry, so it gets one callback
     * per event.
     */
    override fun addSleepTimeListener(listener: ISleepTimeListener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    override fun removeSleepTimeListener(listener: ISleepTimeListener) {
        mListeners.remove(listener)
    }

}
