/*
 * Holds one visibility state, starting INVISIBLE, and pushes each real change to every registered
 * observer. Both updateLifecycleState and direct assignment go through the same setter, and
 * getCurrentState reads it back.
 */
package com.talrabex.player.api.lifecycle

import com.talrabex.player.api.servicecenter.BaseService

import java.util.concurrent.CopyOnWriteArrayList

abstract class BasePlayerContainerLifecycleRegistry : BaseService(), PlayerContainerLifecycleRegistry {
    protected open var state = PlayerContainerLifecycle.State.INVISIBLE
        set(value) {
            // Setting the same value again neither stores nor notifies, so observers only ever see
            // transitions.
            if (field == value) return
            field = value

            observers.forEach { observer ->
                observer.onStateChanged(value)
            }
        }

    /**
     * Iteration runs over a snapshot, so an observer may add or remove observers inside
     * onStateChanged without breaking the loop.
     */
    protected val observers = CopyOnWriteArrayList<PlayerContainerLifecycleObserver>()

    override fun addObserver(observer: PlayerContainerLifecycleObserver) {
        if (observers.contains(observer)) {
            return
        }
        observers.add(observer)
    }

    override fun getCurrentState(): PlayerContainerLifecycle.State {
        return state
    }

    override fun removeObserver(observer: PlayerContainerLifecycleObserver) {
        observers.remove(observer)
    }

    override fun updateLifecycleState(state: PlayerContainerLifecycle.State) {
        if (state == this.state) {
            return
        }
        this.state = state
    }
}
