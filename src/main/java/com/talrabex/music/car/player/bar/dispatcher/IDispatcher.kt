/*
 * Minimal contract for adding and removing callbacks, each call returning a Boolean result.
 */
package com.talrabex.music.car.player.bar.dispatcher

interface IDispatcher<Callback> {
    fun registerCallback(callback: Callback): Boolean

    fun unregisterCallback(callback: Callback): Boolean
}
