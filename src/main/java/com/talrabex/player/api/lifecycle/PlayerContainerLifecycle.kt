/*
 * Describes a container with a string id and a two-value visibility state that callers can read on
 * demand or be told about as it changes.
 */
package com.talrabex.player.api.lifecycle

import com.talrabex.player.api.servicecenter.IBaseService

interface PlayerContainerLifecycle : IBaseService {

    enum class State {
        INVISIBLE,
        VISIBLE
    }

    val id: String

    fun getCurrentState(): State

    fun addObserver(observer: PlayerContainerLifecycleObserver)

    fun removeObserver(observer: PlayerContainerLifecycleObserver)
}
