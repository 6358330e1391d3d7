/*
 * Runs the given block only while DebugUtil reports debug mode.
 */
@file:JvmName("DebugUtilKt")

package com.talrabex.player.impl.util

inline fun runInDebug(action: () -> Unit) {
    if (!DebugUtil.isDebug()) {
        return
    }
    action()
}
