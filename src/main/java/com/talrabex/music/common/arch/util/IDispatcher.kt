/*
 * Contract for registering and unregistering callbacks and running a block against them.
 */
package com.talrabex.music.common.arch.util

interface IDispatcher<Callback> {
    fun registerCallback(callback: Callback): Boolean
    fun unregisterCallback(callback: Callback): Boolean
    fun dispatch(block: (Callback) -> Unit)
}
