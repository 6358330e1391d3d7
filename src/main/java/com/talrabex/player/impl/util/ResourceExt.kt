/*
 * Resolves an Int resource id to text through the shared context, yielding "" when lookup fails.
 */
package com.talrabex.player.impl.util

import com.talrabex.player.impl.logger.exception.ensureNotReachHere

fun Int.getString(): String {
    return try {
        ContextUtil.context.getString(this)
    } catch (e: Exception) {
        e.ensureNotReachHere("context_getString_failed")
        ""
    }
}
