/*
 * Holds a process-wide debug flag, which stays false until init sets it.
 */
package com.talrabex.player.impl.util

object DebugUtil {

    private var isDebug: Boolean = false

    fun init(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun isDebug() = isDebug
}
