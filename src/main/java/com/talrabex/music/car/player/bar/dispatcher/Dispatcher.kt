/*
 * Keeps a set of callbacks and passes each dispatched call to every registered one.
 */
package com.talrabex.music.car.player.bar.dispatcher

import java.util.concurrent.CopyOnWriteArraySet

open class Dispatcher<Callback> : IDispatcher<Callback> {
    /**
     * Iteration works on a snapshot, so callbacks can register or unregister during dispatch
     * without a ConcurrentModificationException; duplicates are ignored.
     */
    private val set: MutableSet<Callback> = CopyOnWriteArraySet<Callback>()

    fun dispatch(call: (callback: Callback) -> Unit) {
        for (t in set) {
            call(t)
        }
    }

    /**
     * Returns false when the callback is already registered.
     */
    final override fun registerCallback(callback: Callback): Boolean {
        return set.add(callback)
    }

    final override fun unregisterCallback(callback: Callback): Boolean {
        return set.remove(callback)
    }
}
