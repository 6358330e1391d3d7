/*
 * Holds actions back until executeActions opens the gate, then runs the backlog once in arrival
 * order; after that, executeOrEnqueue runs each action at once on the caller's thread.
 */
package com.talrabex.music.common.arch.tea.executor

import java.util.concurrent.CopyOnWriteArrayList

class ActionScheduler(private var mCanExecuteAction: Boolean) {
    private val mActions = CopyOnWriteArrayList<() -> Unit>()

    fun executeActions() {
        val pending = synchronized(mActions) {
            mCanExecuteAction = true
            mActions.toList().also { mActions.clear() }
        }
        pending.forEach { action ->
            action.invoke()
        }
    }

    fun executeOrEnqueue(action: () -> Unit) {
        val runNow = synchronized(mActions) {
            // Reading the flag and queueing under one lock means an action either lands before the
            // drain or runs directly, never stranded in between.
            mCanExecuteAction.also { if (!it) mActions.add(action) }
        }
        if (runNow) {
            action.invoke()
        }
    }

    fun resetCanExecuteAction(canExecuteAction: Boolean) {
        mCanExecuteAction = canExecuteAction
    }
}
