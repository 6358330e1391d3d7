/*
 * These extensions treat an Int as a resource ID and resolve it through the application from
 * CubeContext. When a lookup fails they return a fallback instead of throwing.
 */
package com.talrabex.music.car.common.ext

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.talrabex.music.service.core.context.CubeContext

/**
 * Any exception, such as an unknown ID, gives an empty string.
 */
fun Int.getString(): String {
    return try {
        CubeContext.getApplication().getString(this)
    } catch (e: Exception) {
        ""
    }
}

/**
 * A failed lookup returns defaultColor, which is -1 unless the caller passes another value.
 */
fun Int.getColor(defaultColor: Int = -1): Int {
    return try {
        ContextCompat.getColor(CubeContext.getApplication(), this)
    } catch (e: Exception) {
        defaultColor
    }
}

@SuppressLint("UseCompatLoadingForDrawables")
fun Int.getDrawable(): Drawable? {
    return try{
        CubeContext.getApplication().getDrawable(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Only Resources.NotFoundException is caught, and it gives 0. A nonzero dimension rounds to at
 * least 1 pixel.
 */
fun Int.getDimenPixelSize(): Int {
    val resources: Resources = CubeContext.getApplication().resources
    return try {
        resources.getDimensionPixelSize( this)
    } catch ( e: Resources.NotFoundException) {
        0
    }
}
