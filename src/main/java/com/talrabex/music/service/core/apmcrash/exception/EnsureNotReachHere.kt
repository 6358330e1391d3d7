/*
 * Provides extension helpers that route null checks, throwables and strings to an
 * ILunaEnsureManager, defaulting to DefaultEnsureManager. None of them throws: exceptions are
 * created only to be reported.
 */
package com.talrabex.music.service.core.apmcrash.exception

/**
 * Returns the receiver unchanged so callers can keep chaining. For a null receiver with name
 * "player", it reports IllegalStateException("player is null") to DefaultEnsureManager.
 */
fun <T : Any> T?.ensureNotNull(name: String): T? {
    if (this == null) {
        IllegalStateException("$name is null").ensureNotReachHere()
    }
    return this
}

/**
 * The && evaluates the predicate only when the receiver is null.
 */
fun <T : Any> T?.ensureNotNullIf(errorMsg: String, predicate: () -> Boolean): T? {
    if (this == null && predicate()) {
        IllegalStateException(errorMsg).ensureNotReachHere()
    }
    return this
}

fun Throwable.ensureNotReachHere(
    manager: ILunaEnsureManager = DefaultEnsureManager,
) {
    manager.ensureNotReachHere(this)
}

/**
 * Reports only when the predicate returns true; otherwise it does nothing.
 */
fun Throwable.ensureNotReachHereIf(
    manager: ILunaEnsureManager = DefaultEnsureManager,
    predicate: () -> Boolean
) {
    if (predicate()) {
        ensureNotReachHere(manager)
    }
}

fun Throwable.ensureNotReachHere(
    msg: String,
    manager: ILunaEnsureManager = DefaultEnsureManager,
) {
    manager.ensureNotReachHere(this, msg)
}

fun String.ensureNotReachHere(
    manager: ILunaEnsureManager = DefaultEnsureManager
) {
    manager.ensureNotReachHere(this)
}

fun Throwable.ensureNotReachHereIf(
    msg: String,
    manager: ILunaEnsureManager = DefaultEnsureManager,
    predicate: () -> Boolean
) {
    if (predicate()) {
        ensureNotReachHere(msg, manager)
    }
}
