/*
 * Bottom-anchored dialog base that uses the soda_center_dialog style. Its height is the display
 * height times a ratio read from a dimension resource. Its width fills the parent in portrait and
 * otherwise comes from a fixed landscape dimension. BaseDialogFragment reads these sizes in
 * onStart, so the fragment must be attached to a context then.
 */
package com.talrabex.music.car.common.ui.dialog

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import com.talrabex.music.car.common.R

/**
 * <p>description: 底部弹出窗的Fragment封装
 */
open class BaseBottomDialogFragment : BaseDialogFragment() {

    override val dialogStyle: Int
        get() = R.style.soda_center_dialog

    override val gravityFlag: Int
        get() = Gravity.BOTTOM

    override val windowHeight: Int
        get() = (getScreenHeight() * getWindowHeightRatio()).toInt()

    override val windowWidth: Int
        get() {
            return if (isPortrait()) {
                //竖屏模式
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                requireContext().resources.getDimensionPixelSize(
                    R.dimen.soda_bottom_dialog_width_landscape
                )
            }
        }

    /**
     * The ratio resource is read as a raw float through TypedValue. A 1080px-tall display with
     * ratio 0.6 gives a 648px window height.
     */
    private fun getWindowHeightRatio(): Float = TypedValue().also {
        requireContext().resources.getValue(R.dimen.soda_bottom_dialog_height_ratio, it, true)
    }.float

    private fun getScreenHeight(): Int {
        val dm = DisplayMetrics()
        (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * Orientation comes from the activity's configuration, while the sizes come from the
     * fragment's context.
     */
    private fun isPortrait(): Boolean =
        requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

}
