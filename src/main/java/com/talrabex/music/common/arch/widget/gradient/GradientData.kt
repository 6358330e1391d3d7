package com.talrabex.music.common.arch.widget.gradient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson entity; stops are kept only when valid, and isValid needs at least two of them.
 */
data class GradientData(
    @Expose @SerializedName("angle_degree") val angleDegree: Float = 0f,
    @Expose @SerializedName("gradient_item_list") val gradientItemList: List<GradientItem> = emptyList(),
){
    /**
     * Declared before positions and colors, which read it during construction. A duplicate
     * position keeps the last item's colour.
     */
    private val mapPositionToColorInt = gradientItemList
        .filter { it.isValid }
        .associate { it.position to it.colorInt!! }

    val isValid: Boolean
        get() = colors.size == positions.size && colors.size >= 2

    /**
     * Degrees to radians, e.g. 60 gives about 1.047.
     */
    val angle = (angleDegree * Math.PI / 180).toFloat()

    /**
     * In list order, not sorted.
     */
    val positions = mapPositionToColorInt.keys.toFloatArray()

    val colors = IntArray(positions.size) {
        mapPositionToColorInt[positions[it]]!!
    }

}
