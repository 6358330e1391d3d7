/*
 * Describes one gradient stop, a colour string and a position, as read by Gson.
 */
package com.talrabex.music.common.arch.widget.gradient

import android.graphics.Color
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GradientItem(
    @Expose @SerializedName("color") val color: String? = null,
    @Expose @SerializedName("position") val position: Float = -1f,
) {

    /**
     * Any exception thrown while parsing yields null, which isValid then rejects.
     */
    val colorInt: Int? get() = try {
        Color.parseColor(color)
    } catch (e: Throwable) {
        null
    }

    val isValid: Boolean
        get() = colorInt != null && position in 0f..1f
}
