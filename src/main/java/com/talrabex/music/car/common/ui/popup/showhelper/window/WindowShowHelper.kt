/*
 * Base class for window-based popup show helpers. It turns a popup's size, gravity, offsets and
 * extra padding into WindowManager.LayoutParams, and it removes popups through the
 * application-context WindowManager. Subclasses implement realShow by calling parseLayoutParams,
 * then expandPopupViewPadding, then adding the view.
 */
package com.talrabex.music.car.common.ui.popup.showhelper.window

import android.annotation.SuppressLint
import android.content.Context.WINDOW_SERVICE
import android.graphics.PixelFormat
import android.os.Build
import android.view.WindowManager
import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.popup.Popup
import com.talrabex.music.car.common.utils.ContextUtil
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger

internal abstract class WindowShowHelper(private val mShowHelperName: String) :
    IPopupManager.IPopupShowHelper<Popup> {
    protected val mLogger = HostLogger(TAG, mShowHelperName)

    val wm =
        ContextUtil.context.getSystemService(WINDOW_SERVICE) as android.view.WindowManager

    @SuppressLint("RtlHardcoded")
    protected fun parseLayoutParams(popup: Popup): android.view.WindowManager.LayoutParams {
        val params = android.view.WindowManager.LayoutParams()
        params.width = popup.width
        params.height = popup.height

        // The offset subtracts the extra padding on the anchored edge, so the content stays at
        // offsetY. For example, top gravity with offsetY 20 and paddingTopExtra 8 gives y = 12. A
        // centred popup shifts by half the padding difference, so top 10 and bottom 30 give y =
        // 10.
        params.y = when {
            popup.isGravityTop -> popup.offsetY - popup.paddingTopExtra
            popup.isGravityBottom -> popup.offsetY - popup.paddingBottomExtra
            else -> (popup.paddingBottomExtra - popup.paddingTopExtra) / 2
        }

        // Works like y: start gravity subtracts the left extra and end gravity the right extra,
        // and a centred popup uses half of right minus left.
        params.x = when {
            popup.isGravityStart -> popup.offsetX - popup.paddingLeftExtra
            popup.isGravityEnd -> popup.offsetX - popup.paddingRightExtra
            else -> (popup.paddingRightExtra - popup.paddingLeftExtra) / 2
        }
        params.gravity = popup.gravity
        params.format = PixelFormat.TRANSLUCENT
        // Not focusable, so key input stays with the window underneath. Watching outside touches
        // means touches outside the popup are delivered as ACTION_OUTSIDE.
        params.flags =
            android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        // From API 28 the window may extend into a short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LayoutCutoutHelper.setLayoutInDisplayCutoutMode(params,
                android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
        }
        return params
    }


    protected fun expandPopupViewPadding(popup: Popup) {
        popup.apply {
            expandPadding()
        }
    }

    /**
     * Removes the view through this helper's WindowManager; any exception, such as for a view that
     * is not attached, is logged and swallowed.
     */
    override fun realDismiss(popup: Popup) {
        try {
            CubeLogger.i(mLogger.tag, "${mLogger.hostName}-> realDismiss $popup")
            wm.removeViewImmediate(popup.view)
        } catch (e: Exception) {
            CubeLogger.e(mLogger.tag, "${mLogger.hostName}-> realDismiss  removeWindow error: $popup", e)
        }
    }

    companion object {
        const val TAG = "CommonComponent"
    }
}
