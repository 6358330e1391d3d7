package com.talrabex.music.car.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.LinearLayout

import com.talrabex.music.car.common.R

/**
 * 描述：bottom dialog外层的最大高度容器
 */
class MaxHeightLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        LinearLayout(context, attrs, defStyleAttr) {

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // These are the default display's metrics, so the limit is based on the display height,
        // not the window height.
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun getWindowHeightRatio(): Float {
        val outValue = TypedValue()
        // The value is read as a float, so the resource must hold a plain ratio. For example, 0.8
        // on a 1080px-high display gives a maximum of 864px.
        context.resources.getValue(R.dimen.soda_bottom_dialog_height_ratio, outValue, true)
        return outValue.float
    }

    /**
     * the max height of this container is soda_bottom_dialog_height_ratio * screen height
     * but match_parent will set height to soda_bottom_dialog_height_ratio * screen height
     * so you should set one of the child view must be weight 1.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded and replaced by AT_MOST targetHeight, so the
        // parent's own limit has no effect here.
        val targetHeight = (getScreenHeight() * getWindowHeightRatio()).toInt()
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        targetHeight,
                        MeasureSpec.AT_MOST
                ),
        )
    }
}
