/*
 * Contract for reporting states the code expects never to reach, given as a message, a throwable
 * or both.
 */
package com.talrabex.music.common.arch.ensure

interface ILunaEnsureManager {

  fun ensureNotReachHere(msg: String)

  fun ensureNotReachHere(throwable: Throwable)

  fun ensureNotReachHere(throwable: Throwable, msg: String)
}
