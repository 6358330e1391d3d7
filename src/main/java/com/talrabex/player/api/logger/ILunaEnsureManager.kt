/*
 * Reports code paths that should never run, by message, by throwable or by both.
 */
package com.talrabex.player.api.logger

interface ILunaEnsureManager {
    fun ensureNotReachHere(message: String)

    fun ensureNotReachHere(throwable: Throwable)

    fun ensureNotReachHere(throwable: Throwable, message: String)
}
