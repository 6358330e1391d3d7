/*
 * Shows popups as toast-type windows through the shared WindowManager. It uses the same params and
 * padding steps as the other helpers and reports success or the caught exception to the callback.
 */
package com.talrabex.music.car.common.ui.popup.showhelper.window

import android.view.WindowManager
import com.talrabex.music.car.common.ui.popup.ShowResult
import com.talrabex.music.car.common.ui.popup.popup.Popup
import com.talrabex.music.service.core.log.CubeLogger

internal object ToastWindowShowHelper : WindowShowHelper("ToastWindowShowHelper") {
    override fun realShow(popup: Popup, showCallback: ((Popup, ShowResult) -> Unit)?) {
        val params = parseLayoutParams(popup)
        // The type is set after parseLayoutParams, which leaves the window type at its default.
        params.type = WindowManager.LayoutParams.TYPE_TOAST
        expandPopupViewPadding(popup)
        try {
            CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> realShow $popup")
            wm.addView(popup.view, params)
            showCallback?.invoke(popup, ShowResult.SUCCESS)
        } catch (e: Exception) {
            CubeLogger.e(mLogger.tag, "${mLogger.hostName}-> realShow  addView error: $popup", e)
            showCallback?.invoke(popup, ShowResult.fail(ShowResult.FAIL_REASON_EXCETION_WHEN_ADD, e))
        }
    }
}
