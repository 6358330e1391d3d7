/*
 * Resource helpers that resolve colours and dimensions through the application context from
 * CubeContext, falling back to a default colour or zero when input cannot be parsed or found.
 */
package com.talrabex.music.car.player.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorInt
import com.talrabex.music.service.core.context.CubeContext

/**
 * Adding 0.5 before truncating rounds positive results to nearest: 3 dp at density 1.5 gives 5 px.
 */
fun Number.dip2px(): Int {
    val scale = mContext.resources.displayMetrics.density
    return (this.toFloat() * scale + 0.5f).toInt()
}

@ColorInt
fun String.getColor(defaultColor: Int = android.R.color.transparent.getColor()): Int {
    var colorRes = defaultColor
    try {
        colorRes = Color.parseColor(this)
    } catch (ignored: Exception) {
        // not a valid color string, keep the default
    }
    return colorRes
}

fun Int.getColor(context: Context? = null): Int {
    return context?.resources?.getColor(this) ?: mContext.resources.getColor(this)
}

fun Int.getDimenPixelSize(): Int {
    return try {
        mContext.resources.getDimensionPixelSize(this)
    } catch (e: Resources.NotFoundException) {
        0
    }
}

private val mContext: Context
    get() = CubeContext.getApplication()
