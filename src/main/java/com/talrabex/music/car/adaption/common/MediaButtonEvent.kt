package com.talrabex.music.car.adaption.common

import android.content.Intent

/**
 * Handlers form a chain, and next passes the intent onward.
 */
interface MediaButtonEvent {
    /**
     * @return true if event is consumed, else false
     */
    fun onMediaButtonEvent(mediaButtonEvent: Intent, next: (Intent) -> Boolean): Boolean
}
