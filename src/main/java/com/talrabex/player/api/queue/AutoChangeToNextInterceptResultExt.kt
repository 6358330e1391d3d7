/*
 * Turns a Boolean intercept flag into a result, checking that interceptions carry an error code.
 */
@file:JvmName("AutoChangeToNextInterceptResultKt")

package com.talrabex.player.api.queue

import com.talrabex.player.impl.logger.exception.ensureNotReachHere

fun Boolean.toAutoChangeToNextInterceptResult(
    willPlay: Boolean,
    errorCode: Int?
): AutoChangeToNextInterceptResult {
    if (this && errorCode == null) {
        ensureNotReachHere("error code must be not null when intercepted")
    }
    // The result is built even when that check fired.
    return AutoChangeToNextInterceptResult(this, willPlay, errorCode)
}
