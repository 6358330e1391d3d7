package com.talrabex.player.impl.logger.exception

import com.talrabex.player.api.logger.ILunaEnsureManager

/**
 * Plain (non-receiver) forms of the calls in EnsureNotReachHere.kt.
 */
fun ensureNotReachHere(throwable: Throwable, manager: ILunaEnsureManager = DefaultEnsureManager) {
    manager.ensureNotReachHere(throwable)
}

fun ensureNotReachHere(throwable: Throwable, msg: String, manager: ILunaEnsureManager = DefaultEnsureManager) {
    manager.ensureNotReachHere(throwable, msg)
}

fun ensureNotReachHere(msg: String, manager: ILunaEnsureManager = DefaultEnsureManager) {
    manager.ensureNotReachHere(msg)
}

fun getDefaultEnsureManager(): DelegateEnsureManager = DefaultEnsureManager

val reportOnlyEnsureManager: DelegateEnsureManager
    get() = ReportOnlyEnsureManager
