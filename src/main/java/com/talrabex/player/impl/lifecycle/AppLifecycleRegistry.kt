/*
 * Mirrors whether the app has a visible activity into this registry's lifecycle state. A monitor
 * listener maps each visibility change to VISIBLE or INVISIBLE, and init registers that listener
 * and then seeds the starting state from the monitor.
 */
package com.talrabex.player.impl.lifecycle

import com.talrabex.player.api.lifecycle.BasePlayerContainerLifecycleRegistry
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycle.State
import com.talrabex.player.impl.util.ActivityMonitor

class AppLifecycleRegistry: BasePlayerContainerLifecycleRegistry() {

    override val id: String = "AppLaunch" // app的生命周期

    private val appLifecycleListener = object : ActivityMonitor.OnVisibleStateChangeListener {
        override fun onVisibleStateChanged(isVisible: Boolean) {
            val newState = if (isVisible) {
                State.VISIBLE
            } else {
                State.INVISIBLE
            }
            updateLifecycleState(newState)
        }
    }

    init {
        ActivityMonitor.addOnVisibleStateChangeListener(appLifecycleListener)
        // The app starts INVISIBLE when the monitor has no live top activity or reports
        // background; for example, a present top activity with isInBg false gives VISIBLE.
        val initialState = if (ActivityMonitor.getTopActivity()?.get() == null ||
            ActivityMonitor.isInBg()) {
            State.INVISIBLE
        } else {
            State.VISIBLE
        }
        updateLifecycleState(initialState)
    }
}
