/*
 * Holds a queued popup with its result callback and, for finite durations, the timeout runnable
 * that must be cancelled once the popup is shown.
 */
package com.talrabex.music.car.common.ui.popup.showhelper.window

import com.talrabex.music.car.common.ui.popup.ShowResult
import com.talrabex.music.car.common.ui.popup.popup.Popup

internal class PendingPopupRecord(
    val popup: Popup,
    val showCallback: ((Popup, ShowResult) -> Unit)?,
) {
    var pendingTimeoutCallback: Runnable? = null
}
