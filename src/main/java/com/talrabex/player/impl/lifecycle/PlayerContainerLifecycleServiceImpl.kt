/*
 * Combines several keyed child lifecycles into one container state: VISIBLE when at least one
 * child is visible, otherwise INVISIBLE. addLifecycle stores a child by id and attaches a per-id
 * ObserverDelegate whose callback recomputes the combined state. It then tells listeners about any
 * child it replaced and about the one it added. removeLifecycle detaches the delegate and
 * recomputes, while onUnRegister detaches every delegate and clears the maps, listeners and
 * observers.
 */
package com.talrabex.player.impl.lifecycle

import androidx.annotation.CallSuper

import com.talrabex.player.api.lifecycle.BasePlayerContainerLifecycleRegistry
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycle
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycle.State
import com.talrabex.player.api.lifecycle.isVisible
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycleListener
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycleObserver
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycleService
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.servicecenter.IServiceContext
import com.talrabex.player.impl.logger.HostLogger

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PlayerContainerLifecycleServiceImpl(playerType: PlayerType) : BasePlayerContainerLifecycleRegistry(),
    PlayerContainerLifecycleService {
    override val id: String = "PlayerContainerLifecycleService"
    override var bid: String = "default_bid"
        private set
    override var serviceContext: IServiceContext? = null
    private val hostLogger: HostLogger = HostLogger(id, "PlayerContainerLifecycle(${playerType.value})")
    private val listeners = CopyOnWriteArrayList<PlayerContainerLifecycleListener>()
    private val lifecycleRegistries = ConcurrentHashMap<String, PlayerContainerLifecycle>()
    /**
     * Holds one delegate per id, so when a new instance replaces an old one under the same id,
     * that single object can be detached from the old instance and attached to the new one.
     */
    private val observerDelegates = ConcurrentHashMap<String, PlayerContainerLifecycleObserver>()

    // The container is visible as soon as any registered lifecycle is visible.
    private fun tryUpdateState() {
        // With an empty map, or with every child INVISIBLE, the result stays INVISIBLE; with one
        // INVISIBLE child and one VISIBLE child, the scan stops at the visible one and yields
        // VISIBLE.
        var containAtLeastOneVisibleLifecycle = false
        if (lifecycleRegistries.isNotEmpty()) {
            val currentRegistries = lifecycleRegistries.values
            for (registry in currentRegistries) {
                if (registry.getCurrentState().isVisible) {
                    containAtLeastOneVisibleLifecycle = true
                    break
                }
            }
        }
        val newState = if (containAtLeastOneVisibleLifecycle) {
            State.VISIBLE
        } else {
            State.INVISIBLE
        }
        // Skips the write and the log when the combined state is unchanged, so repeated child
        // callbacks do not reassign it.
        if (newState == state) return
        hostLogger.i {
            "onStateChanged state:${newState}"
        }
        state = newState
    }

    override fun addLifecycle(registry: PlayerContainerLifecycle) {
        // Re-adding the same instance does nothing, but a different instance with an existing id
        // replaces the stored one.
        if (lifecycleRegistries[registry.id] == registry) {
            return
        }
        hostLogger.d {
            "addLifecycle id:${registry.id}_${registry.hashCode()}, state:${registry.getCurrentState()}"
        }
        val previous = lifecycleRegistries.put(registry.id, registry)
        val delegateObserver = observerDelegates.getOrPut(registry.id) {
            ObserverDelegate(registry.id) { id, state ->
                hostLogger.d {
                    "handleLifecycleStateChange id:${id}_${registry.hashCode()}, state:${state}"
                }
                tryUpdateState()
            }
        }
        // Detaching from the replaced instance first stops its later changes from triggering
        // recomputation.
        previous?.removeObserver(delegateObserver)
        registry.addObserver(delegateObserver)
        // The new child's current state may already change the combined state without any callback
        // firing, so the state is recomputed here.
        tryUpdateState()
        // Listeners hear about the removal of the replaced child before they hear about the
        // addition.
        if (previous != null) {
            for (listener in listeners) {
                listener.onRemoveLifecycle(previous)
            }
        }
        for (listener in listeners) {
            listener.onAddLifecycle(registry)
        }
    }

    override fun addListener(listener: PlayerContainerLifecycleListener) {
        // A listener that is already registered is not added a second time.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun getLifecycle(id: String): PlayerContainerLifecycle? {
        return lifecycleRegistries[id]
    }

    @CallSuper
    override fun onRegister(bid: String) {
        super.onRegister(bid)
        this.bid = bid
    }

    /**
     * Delegates are detached before the maps are cleared, because clearing would lose the ids
     * needed to find them.
     */
    override fun onUnRegister() {
        observers.clear()
        for ((lifecycleId, registry) in lifecycleRegistries) {
            observerDelegates[lifecycleId]?.let { registry.removeObserver(it) }
        }
        observerDelegates.clear()
        lifecycleRegistries.clear()
        listeners.clear()
    }

    override fun removeLifecycle(registry: PlayerContainerLifecycle) {
        // Removes the child only if this exact instance is the one stored, so a stale instance
        // cannot remove its replacement under the same id.
        if (registry == lifecycleRegistries[registry.id]) {
            removeLifecycle(registry.id)
        }
    }

    override fun removeListener(listener: PlayerContainerLifecycleListener) {
        listeners.remove(listener)
    }

    override fun removeLifecycle(id: String) {
        // An unknown id returns early, with no recomputation and no listener calls.
        val registry = lifecycleRegistries.remove(id) ?: return
        hostLogger.d {
            "removeLifecycle id:${registry.id}_${registry.hashCode()}"
        }
        val delegate = observerDelegates.remove(id)
        if (delegate != null) {
            registry.removeObserver(delegate)
        }
        // For example, removing the last visible child switches the container to INVISIBLE.
        tryUpdateState()
        for (listener in listeners) {
            listener.onRemoveLifecycle(registry)
        }
    }

    /**
     * External state updates are ignored here, because the state is derived from the children in
     * tryUpdateState.
     */
    override fun updateLifecycleState(state: State) {}

    /**
     * Attaches the child's id to each callback; the callback ignores the reported state and
     * rescans all children instead.
     */
    private class ObserverDelegate(
        private val id: String,
        private val stateChangedCallback: (id: String, state: State) -> Unit
    ) : PlayerContainerLifecycleObserver {
        override fun onStateChanged(state: State) {
            stateChangedCallback.invoke(id, state)
        }
    }
}
