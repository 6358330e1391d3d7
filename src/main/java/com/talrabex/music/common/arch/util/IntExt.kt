/*
 * Int extensions that convert dp to pixels using the system display density, and resolve color and
 * dimension resource IDs through the host app context, falling back to a default when lookup
 * fails.
 */
package com.talrabex.music.common.arch.util

import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.talrabex.music.common.arch.context.HostContext

/**
 * The result is truncated, so 3 dp at density 2.75 gives 8 px, not 8.25.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.getColor(defaultColor: Int = Color.WHITE): Int {
    return try {
        ContextCompat.getColor(HostContext.appInfo.mContext, this)
    } catch (e: Exception) {
        defaultColor
    }
}

fun @receiver:DimenRes Int.getDimenPixelSize(): Int {
    val resources = HostContext.appInfo.mContext.resources
    return try {
        resources.getDimensionPixelSize(this)
    } catch (e: Resources.NotFoundException) {
        0
    }
}
