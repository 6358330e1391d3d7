/*
 * An observable boolean flag with a random UUID id. Subclasses assign mEnableAudioMode, each real
 * change is pushed to the registered observers, and enableAudioMode() reads the flag.
 */
package com.talrabex.player.api.playmode

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseEnableAudioModeChangeVariable : IEnableAudioModeChangeVariable {
    override val id = UUID.randomUUID().toString()

    protected var mEnableAudioMode: Boolean = false
        set(value) {
            // A repeated value is dropped, so a change from false to true notifies observers but
            // true to true does not.
            if (field == value) {
                return
            }
            field = value
            mObservers.forEach {
                it.onEnableAudioModeChanged(value)
            }
        }

    protected val mObservers = CopyOnWriteArrayList<IEnableAudioModeChangeObserver>()

    override fun addObserver(observer: IEnableAudioModeChangeObserver) {
        // Duplicates are skipped, so one observer is never notified twice for a single change.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer)
        }
    }

    override fun enableAudioMode(): Boolean {
        return mEnableAudioMode
    }

    override fun removeObserver(observer: IEnableAudioModeChangeObserver) {
        mObservers.remove(observer)
    }
}
