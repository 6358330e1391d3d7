/*
 * Shows popups as overlay windows through the application-context WindowManager, so no activity is
 * needed. It builds the shared layout params and expands the padding, then reports success or the
 * caught exception to the callback.
 */
package com.talrabex.music.car.common.ui.popup.showhelper.window

import android.os.Build
import android.view.WindowManager
import com.talrabex.music.car.common.ui.popup.ShowResult
import com.talrabex.music.car.common.ui.popup.popup.Popup
import com.talrabex.music.service.core.log.CubeLogger

internal object SystemWindowShowHelper : WindowShowHelper("SystemWindowShowHelper") {
    override fun realShow(popup: Popup, showCallback: ((Popup, ShowResult) -> Unit)?) {
        val params = parseLayoutParams(popup)
        expandPopupViewPadding(popup)
        // API 26 and later must use TYPE_APPLICATION_OVERLAY, while older releases use
        // TYPE_SYSTEM_ALERT; if addView throws for either type, the exception is caught below.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        try {
            CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> realShow $popup")
            wm.addView(popup.view, params)
            // This line is reached only when addView did not throw.
            showCallback?.invoke(popup, ShowResult.SUCCESS)
        } catch (e: Exception) {
            CubeLogger.e(mLogger.tag, "${mLogger.hostName}-> realShow  addWindow error: $popup", e)
            showCallback?.invoke(popup, ShowResult.fail(ShowResult.FAIL_REASON_EXCETION_WHEN_ADD, e))
        }
    }
}
