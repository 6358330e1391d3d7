/*
 * Forwards startup calls to TeaExecutor, ignoring a null priority so the stored thread priority
 * stays unchanged.
 */
package com.talrabex.music.common.arch.tea.executor

object TeaExecutorInitializer {

    fun init() {
        TeaExecutor.init()
    }

    fun setTeaThreadPriority(priority: Int?) {
        priority?.apply {
            TeaExecutor.setThreadPriority(priority)
        }
    }
}
