/*
 * Turns a failed ShowResult into a PopupAddFailReason that carries the result's message and
 * exception.
 */
@file:JvmName("IPopupManagerKt")

package com.talrabex.music.car.common.ui.popup

import com.talrabex.music.car.common.ui.popup.listener.PopupAddFailReason
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere

fun ShowResult.toFailReason(): PopupAddFailReason {
    // On a successful result, a diagnostic string is handed to ensureNotReachHere before the
    // reason is built.
    if (this.isShowSuccess) {
        "isShowSuccess == true when $this.toFailReason".ensureNotReachHere()
    }
    return PopupAddFailReason(
        message, exception
    )
}
