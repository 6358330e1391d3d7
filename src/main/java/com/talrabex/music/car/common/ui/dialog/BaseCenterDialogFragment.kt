/*
 * Centered dialog base whose window width and height are the first and second values of
 * UiManager.getAdaptedDialogSizePx. When the dialog is created, its decor view gets
 * tag_is_center_dialog set to true. After the view has been laid out, it logs the dialog size, its
 * distance to each screen edge, and the adapted and real display densities.
 */
package com.talrabex.music.car.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View

import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.R
import com.talrabex.music.service.core.log.CubeLogger

/**
 * <p>description: 居中显示的Dialog
 */
abstract class BaseCenterDialogFragment : BaseDialogFragment() {
    companion object {
        const val TAG = "BaseCenterDialogFragment"
    }

    override val dialogStyle: Int
        get() = R.style.soda_center_dialog

    override val gravityFlag: Int
        get() = Gravity.CENTER

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val createDialog = super.onCreateDialog(savedInstanceState)
        // The tag is only set when the dialog has a window.
        createDialog.window?.decorView?.setTag(R.id.tag_is_center_dialog, true)
        return createDialog
    }

    override val windowHeight: Int
        get() = UiManager.getAdaptedDialogSizePx(resources).second.toInt()

    override val windowWidth: Int
        get() = UiManager.getAdaptedDialogSizePx(resources).first.toInt()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tag = this::class.java.simpleName

        // This is posted so that it runs after layout, when the view's size and screen location
        // are known. The isAdded check skips the work if the fragment has been detached, because
        // resources and requireActivity would then throw.
        view.post {
            if (!isAdded) {
                return@post
            }
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels

            val location = IntArray(2)
            view.getLocationOnScreen(location)

            val left = location[0]
            val top = location[1]
            // Edge gaps are measured from the screen size. For example, screen width 1920, left
            // 460 and view width 1000 give right 460.
            val right = width - (left + view.width)
            val bottom = height - (top + view.height)

            CubeLogger.i(TAG, "onViewCreated tag: $tag, dialogWidth: $windowWidth, dialogHeight: $windowHeight, " +
                    "screenWidth: $width, screenHeight: $height, density: ${resources.displayMetrics.density}, " +
                    "dialog position: left: $left, top: $top, right: $right, bottom: $bottom")

            // m1 holds the app's possibly adapted density and m2 the display's real metrics, so
            // the log shows any density scaling between them.
            val m1 = resources.displayMetrics
            val m2 = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getRealMetrics(m2)
            CubeLogger.i(TAG, "adaptedDensity=${m1.density}, adaptedDensityDpi=${m1.densityDpi}, " +
                    "realDensity=${m2.density}, realDensityDpi=${m2.densityDpi}")
        }
    }

}
