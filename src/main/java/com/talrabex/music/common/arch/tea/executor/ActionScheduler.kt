package com.talrabex.music.common.arch.tea.executor

import java.util.concurrent.CopyOnWriteArrayList

class ActionScheduler(private var mCanExecuteAction: Boolean) {
    private val mActions = CopyOnWriteArrayList<() -> Unit>()

    fun executeActions() {
        // Set before running, so actions enqueued by a running action execute at once instead of
        // being cleared.
        mCanExecuteAction = true
        mActions.forEach { action ->
            action.invoke()
        }
        mActions.clear()
    }

    fun executeOrEnqueue(action: () -> Unit) {
        if (mCanExecuteAction) {
            action.invoke()
        } else {
            mActions.add(action)
        }
    }

    fun resetCanExecuteAction(canExecuteAction: Boolean) {
        mCanExecuteAction = canExecuteAction
    }
}
