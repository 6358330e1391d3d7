/*
 * Formats colors, given directly or read from color resources, as uppercase hex strings with or
 * without the alpha byte.
 */
package com.talrabex.music.common.arch.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

object ColorUtils {

    private fun getColorFromRes(context: Context, @ColorRes colorResId: Int): Int {
        return context.getColor(colorResId)
    }

    /**
     * color int to hex string
     * @param color 0xAARRGGBB
     */
    fun colorIntToHex(@ColorInt color: Int): String {
        // %08X prints all 32 bits, so 0xFF112233 becomes "#FF112233" even though that Int is
        // negative.
        return String.format("#%08X", color)
    }

    fun colorIntToHexWithoutAlpha(@ColorInt color: Int): String {
        // Masking with 0xFFFFFF drops the alpha byte: 0x80112233 becomes "#112233".
        return String.format("#%06X", color and 0xFFFFFF)
    }

    /**
     * 0xAARRGGBB
     */
    fun colorResToHexString(context: Context, @ColorRes colorResId: Int): String {
        val color = getColorFromRes(context, colorResId)
        return String.format("#%08X", color)
    }

    /**
     * 0xRRGGBB
     */
    fun colorResToHexStringWithoutAlpha(context: Context, @ColorRes colorResId: Int): String {
        val color = getColorFromRes(context, colorResId)
        return String.format("#%06X",  (color and 0xFFFFFF))
    }
}
