/*
 * A lifecycle that also keeps other lifecycles, which are looked up by id, removed by id or
 * instance, and reported to registered listeners.
 */
package com.talrabex.player.api.lifecycle

import com.talrabex.player.api.servicecenter.IBaseService

interface PlayerContainerLifecycleService : IBaseService, PlayerContainerLifecycle {
    fun getLifecycle(id: String): PlayerContainerLifecycle?

    fun addLifecycle(lifecycle: PlayerContainerLifecycle)

    fun removeLifecycle(id: String)

    fun removeLifecycle(lifecycle: PlayerContainerLifecycle)

    fun addListener(listener: PlayerContainerLifecycleListener)

    fun removeListener(listener: PlayerContainerLifecycleListener)
}
