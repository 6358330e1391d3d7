/*
 * Adds the write side to a lifecycle, so callers can push a new visibility state.
 */
package com.talrabex.player.api.lifecycle

interface PlayerContainerLifecycleRegistry : PlayerContainerLifecycle {
    /**
     * 更新生命周期状态
     *
     * @param state 将被更新的状态
     */
    fun updateLifecycleState(state: PlayerContainerLifecycle.State)
}
