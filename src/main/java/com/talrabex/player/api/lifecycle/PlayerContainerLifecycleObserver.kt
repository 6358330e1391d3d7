/*
 * Receives the new visibility state each time a watched lifecycle changes.
 */
package com.talrabex.player.api.lifecycle

interface PlayerContainerLifecycleObserver {
    fun onStateChanged(state: PlayerContainerLifecycle.State)
}
