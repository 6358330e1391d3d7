/*
 * Reports the screen size in pixels and dp and the system bar heights, using the application from
 * CubeContext. The width and height getters query the WindowManager on every read. The dp variants
 * convert those pixel values. The status and navigation bar heights are computed once, on first
 * access, and then cached by lazy.
 */
package com.talrabex.music.car.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.ext.px2dip
import com.talrabex.music.service.core.context.CubeContext

object DeviceUtil {

    /**
     * 获取屏幕高度 px
     * @return Int
     */
    val screenHeight: Int
        get() {
            val application = CubeContext.getApplication()
            val wm = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val screenSize = Point()
            // getRealSize reports the full display, including system decoration areas. A zero
            // result falls back to the system display metrics.
            wm.defaultDisplay.getRealSize(screenSize)
            return if (screenSize.y == 0) {
                Resources.getSystem().displayMetrics.heightPixels
            } else {
                screenSize.y
            }
        }

    /**
     * 获取屏幕高度 dp
     * @return Int
     */
    val screenHeightDp: Int
        get() = screenHeight.px2dip()

    /**
     * 获取屏幕宽度 px
     * @return Int
     */
    val screenWidth: Int
        get() {
            val application = CubeContext.getApplication()
            val wm = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val screenSize = Point()
            wm.defaultDisplay.getRealSize(screenSize)
            return if (screenSize.x == 0) {
                Resources.getSystem().displayMetrics.widthPixels
            } else {
                screenSize.x
            }
        }

    /**
     * 获取屏幕宽度 dp
     * @return Int
     */
    val screenWidthDp: Int
        get() = screenWidth.px2dip()

    val statusBarHeight by lazy {
        var result: Int
        try {
            val res: Resources = CubeContext.getApplication().resources
            // getIdentifier returns 0 when the name is absent, and getDimensionPixelSize then
            // throws. That failure, like any other exception here, makes the height 30 dp
            // converted to px.
            val resourceId: Int = res.getIdentifier("status_bar_height", "dimen", "android")
            result = res.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            result = 30.dip2px()
        }
        result
    }

    /**
     * Unlike statusBarHeight, any failure here leaves the height at 0 rather than a fallback size.
     */
    val navigationBarHeight by lazy {
        var result = 0
        try {
            val resourceId =
                CubeContext.getApplication().resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
                )
            result = CubeContext.getApplication().resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            //do nothing
        }
        result
    }
}
