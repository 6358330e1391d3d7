package com.talrabex.music.car.common.ui.widget.gradient

import aa.a_2
import aa.c_2
import android.graphics.Color

data class GradientItem(
    @a_2
    @c_2("color")
    val color: String? = null,
    @a_2
    @c_2("position")
    val position: Float = -1f
) {

    /**
     * A bad string makes parseColor throw, giving null, so the item is invalid.
     */
    val colorInt: Int? = try {
        color?.let {
            Color.parseColor(it)
        }
    } catch (throwable: Throwable) {
        null
    }

    fun isValid(): Boolean {
        return colorInt != null && position in 0.0f..1.0f
    }
}
