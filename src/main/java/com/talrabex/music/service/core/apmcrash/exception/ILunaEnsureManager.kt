/*
 * The interface for receiving errors as a throwable, a throwable with a message, or a message
 * alone.
 */
package com.talrabex.music.service.core.apmcrash.exception

interface ILunaEnsureManager {
    /**
     * 发生错误时候调用，用于上报错误
     */
    fun ensureNotReachHere(t: Throwable)

    fun ensureNotReachHere(t: Throwable, msg: String)

    fun ensureNotReachHere(msg: String)
}
