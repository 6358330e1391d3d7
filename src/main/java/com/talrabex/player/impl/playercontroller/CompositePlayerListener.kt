package com.talrabex.player.impl.playercontroller

import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere

/**
 * An Exception from op is caught for that element, logged and passed to ensureNotReachHere, and
 * later elements are still visited unless that call throws. Errors are not caught.
 */
internal inline fun <T> Iterable<T>.forEachSafe(op: (T) -> Unit) {
    this.forEach {
        try {
            op(it)
        } catch (e: Exception) {
            HostLogger(
                "CompositePlayerListener",
                "CompositePlayerListener"
            ).e(e) { "forEachSafe" }
            ensureNotReachHere(e, "CompositePlayerListener")
        }
    }
}
