/*
 * Represents one gradient stop, which counts only when its color string parses and its position
 * lies in 0..1.
 */
package com.talrabex.music.car.common.ui.widget.gradient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.graphics.Color

data class GradientItem(
    @Expose
    @SerializedName("color")
    val color: String? = null,
    @Expose
    @SerializedName("position")
    val position: Float = -1f
) {

    /**
     * A null color gives null, and an unparseable string makes parseColor throw, which also gives
     * null.
     */
    val colorInt: Int? get() = try {
        color?.let {
            Color.parseColor(it)
        }
    } catch (throwable: Throwable) {
        null
    }

    fun isValid(): Boolean {
        // The default position of -1 is out of range, so an item built without a position is
        // invalid.
        return colorInt != null && position in 0.0f..1.0f
    }
}
