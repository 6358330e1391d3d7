/*
 * Screen-measurement helpers: width and height come from the display's real size, which includes
 * system bars. The other methods build on these two values to report dp figures or a cached
 * resolution string.
 */
package com.talrabex.music.common.arch.util

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager

object UIUtils {
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getRealSize(size)
        return size.y
    }

    fun getScreenParams(context: Context): String {
        val displayMetrics = DisplayMetrics()
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The metrics supply only the density values; the pixel counts come from the real-size
        // methods below.
        windowManager.defaultDisplay?.getMetrics(displayMetrics)
        val heightPixels = getScreenHeight(context)
        val widthPixels = getScreenWidth(context)
        val densityDpi = displayMetrics.densityDpi
        val density = displayMetrics.density
        val scaledDensity = displayMetrics.scaledDensity
        // Dividing by density converts px to dp. For example, 2400 px at density 3.0 is 800 dp,
        // and a 1080 px width is 360 dp, so the smallest width is 360.
        val heightDP = heightPixels / density
        val widthDP = widthPixels / density
        val smallestWidthDP = if (widthDP < heightDP) widthDP else heightDP

        return "=== screen params ===\n" +
                "heightPixels: ${heightPixels}px\n" +
                "widthPixels: ${widthPixels}px\n" +
                "densityDpi: ${densityDpi}dpi\n" +
                "scaledDensity: $scaledDensity\n" +
                "heightDP: ${heightDP}dp\n" +
                "widthDP: ${widthDP}dp\n" +
                "smallestWidthDP: ${smallestWidthDP}dp"
    }

    /**
     * Holds "width*height", such as "1080*2400". It stays empty, and is retried on the next call,
     * if the context is null or a dimension is not positive. Once filled, it is returned unchanged
     * for the life of the process.
     */
    private var sScreenResolution = ""
    fun getScreenResolution(context: Context?): String {
        if (TextUtils.isEmpty(sScreenResolution)) {
            if (null != context) {
                val width: Int = UIUtils.getScreenWidth(context)
                val height: Int = UIUtils.getScreenHeight(context)
                if (width > 0 && height > 0) {
                    sScreenResolution = width.toString() + "*" + height
                }
            }
        }
        return sScreenResolution
    }

    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getRealSize(size)
        return size.x
    }
}
