/*
 * Reports states that should never happen. Both two-argument ensureNotReachHere extensions log the
 * error and send it to the APM client, then rethrow inside doIfDebug unless reportOnly is true.
 * Every other function here calls them with reportOnly set to false.
 */
package com.talrabex.music.common.arch.util

import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.logger.ICommonApmClient
import com.talrabex.music.common.api.logger.ICommonLoggerClient
import com.talrabex.music.common.arch.context.doIfDebug

/**
 * A null receiver is reported as an IllegalStateException that carries name, and the same null is
 * returned whenever that report does not throw.
 */
fun <T> T.ensureNotNull(name: String): T {
    if (this == null) {
        IllegalStateException("$name is null").ensureNotReachHere()
    }
    return this
}

fun Throwable.ensureNotReachHere(msg: String? = null): Any {
    return ensureNotReachHere(false, msg)
}

fun String.ensureNotReachHere(): Any {
    return this.ensureNotReachHere(false)
}

/**
 * Each client is looked up in allSingleton and cast with as?, so a missing registration skips that
 * report instead of failing.
 */
fun Throwable.ensureNotReachHere(reportOnly: Boolean, msg: String? = null): Any {
    (allSingleton.get(ICommonLoggerClient::class.java) as? ICommonLoggerClient)?.e("ensureNotReachHere", this) { msg ?: this.message ?: "unknown ensure" }
    (allSingleton.get(ICommonApmClient::class.java) as? ICommonApmClient)?.reportCustomErr("ensureNotReachHere", "custom", this)
    doIfDebug {
        if (!reportOnly) {
            throw this
        }
    }
    return Unit
}

fun String.ensureNotReachHere(reportOnly: Boolean): Any {
    val e = Throwable()
    (allSingleton.get(ICommonLoggerClient::class.java) as? ICommonLoggerClient)?.e("ensureNotReachHere", e) { this }
    (allSingleton.get(ICommonApmClient::class.java) as? ICommonApmClient)?.reportCustomErr("ensureNotReachHere", "custom", Exception(this))
    doIfDebug {
        if (!reportOnly) {
            throw Exception(this)
        }
    }
    return Unit
}

/**
 * The same reports called in plain form, `ensureNotReachHere(t, msg)` and `ensureNotReachHere(msg)`.
 */
@JvmName("ensureNotReachHereOf")
fun ensureNotReachHere(t: Throwable, msg: String? = null): Any = t.ensureNotReachHere(msg)

@JvmName("ensureNotReachHereOf")
fun ensureNotReachHere(msg: String): Any = msg.ensureNotReachHere()
