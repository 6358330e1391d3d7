/*
 * Reads the system brightness setting and scales it to a fraction of 255, e.g. 128 gives about
 * 0.502; -1 means no context or no stored value.
 */
package com.talrabex.music.common.arch.util

import android.content.Context
import android.provider.Settings

object ScreenUtil {
    private const val MAX_BRIGHTNESS_VALUE = 255f

    fun getScreenBrightnessPct(context: Context?): Float {
        if (context == null) {
            return -1f
        }

        val bright = Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS, -1
        )
        return if (bright.toFloat() == -1f) bright.toFloat() else bright / MAX_BRIGHTNESS_VALUE
    }
}
