/*
 * Passes a call to every registered callback in insertion order on the calling thread. A
 * CopyOnWriteArraySet drops duplicates, and its iteration works on a snapshot, so registering or
 * unregistering during a dispatch does not disturb the running pass.
 */
package com.talrabex.music.common.arch.util

import java.util.concurrent.CopyOnWriteArraySet

open class Dispatcher<Callback> : IDispatcher<Callback> {

    private val set = CopyOnWriteArraySet<Callback>()

    /**
     * onError receives the callback's position in the snapshot and the error it threw. The outer
     * catch handles failures in the iteration itself.
     */
    private inline fun forEachSafe(
            action: (Callback) -> Unit,
            noinline onError: ((index: Int, throwable: Throwable) -> Unit)? = null
    ) {
        try {
            set.forEachIndexed { index, element ->
                try {
                    action(element)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    onError?.invoke(index, throwable)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun dispatch(call: (Callback) -> Unit) {
        // Each callback is called in its own try, so a throwing callback does not end the dispatch
        // for later callbacks.
        forEachSafe(call)
    }

    /**
     * Returns true only if the callback was not already present; unregisterCallback returns true
     * only if it was.
     */
    final override fun registerCallback(callback: Callback) = set.add(callback)

    final override fun unregisterCallback(callback: Callback) = set.remove(callback)
}
