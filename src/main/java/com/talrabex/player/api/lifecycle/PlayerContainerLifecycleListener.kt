package com.talrabex.player.api.lifecycle

/**
 * Hears lifecycles being added or removed; both callbacks default to no-ops.
 */
interface PlayerContainerLifecycleListener {
    fun onAddLifecycle(lifecycle: PlayerContainerLifecycle) {}

    fun onRemoveLifecycle(lifecycle: PlayerContainerLifecycle) {}
}
