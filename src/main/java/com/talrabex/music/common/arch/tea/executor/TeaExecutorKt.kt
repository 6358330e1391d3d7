/*
 * Touching the lazy thread starts the HandlerThread early, before any work is posted.
 */
@file:JvmName("TeaExecutorKt")

package com.talrabex.music.common.arch.tea.executor

fun preloadTeaHandlerThread() {
    TeaExecutor.thread
}
