/*
 * Fans drive-limit changes out to a set of registered listeners, while itself acting as a single
 * listener that a manager notifies.
 */
package com.talrabex.music.car.adaption.drivelimit

import java.util.concurrent.CopyOnWriteArrayList

class CompositeDriveLimitManager : IDriveLimitListener, ICompositeDriveLimitListener {
    /**
     * Copy-on-write list, so dispatch iterates a snapshot and a listener may add or remove
     * listeners during onDriveLimitChanged.
     */
    private val mListeners = CopyOnWriteArrayList<IDriveLimitListener>()

    override fun addDriveLimitListener(listener: IDriveLimitListener) {
        // The contains check skips an already registered listener, so it is notified once per
        // change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    override fun onDriveLimitChanged(data: DriveLimitData) {
        mListeners.forEach {
            it.onDriveLimitChanged(data)
        }
    }

    override fun removeDriveLimitListener(listener: IDriveLimitListener) {
        mListeners.remove(listener)
    }

}
