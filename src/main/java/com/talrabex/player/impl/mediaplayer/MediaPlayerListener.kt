/*
 * Dispatches player events to one public listener and to a nested group of internal listeners. The
 * class is itself a composite. At construction it registers a second composite that holds the
 * internal listeners, so those listeners receive events through the outer dispatch. The public
 * listener slot is swapped through a setter.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.mediaplayer.InternalMediaPlayerListener
import com.talrabex.player.impl.mediaplayer.listener.CompositeInternalMediaPlayerListener

internal class MediaPlayerListener : CompositeInternalMediaPlayerListener() {
    val mInternalPlayerListeners = CompositeInternalMediaPlayerListener()

    var mPlayerListener: IMediaPlayerListener? = null
        set(value) {
            if (value != null) {
                this.addListener(value)
            }
            // The new listener is added before the old one is removed, so assigning null only
            // removes the previous listener.
            val oldPlayerListener = field
            if (oldPlayerListener != null) {
                this.removeListener(oldPlayerListener)
            }
            field = value
        }

    init {
        // Registers the internal group as a single member of this composite, so internal listeners
        // get events without being added to the outer composite one by one.
        addListener(this.mInternalPlayerListeners)
    }

    fun addInternalListener(listener: InternalMediaPlayerListener) {
        this.mInternalPlayerListeners.addListener(listener)
    }

    override fun clear() {
        // Clears the outer composite first. It then resets the public slot through its setter,
        // which removes the old listener, and finally empties the internal group.
        super.clear()
        this.mPlayerListener = null
        this.mInternalPlayerListeners.clear()
    }

    fun removeInternalListener(listener: InternalMediaPlayerListener) {
        this.mInternalPlayerListeners.removeListener(listener)
    }
}
