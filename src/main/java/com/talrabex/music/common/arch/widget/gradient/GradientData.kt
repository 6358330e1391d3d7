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
     * Read from gradientItemList on each access, so values Gson fills in after construction are
     * used. A duplicate position keeps the last item's colour.
     */
    private val mapPositionToColorInt get() = gradientItemList
        .filter { it.isValid }
        .associate { it.position to it.colorInt!! }

    val isValid: Boolean
        get() = colors.size == positions.size && colors.size >= 2

    /**
     * Degrees to radians, e.g. 60 gives about 1.047.
     */
    val angle get() = (angleDegree * Math.PI / 180).toFloat()

    /**
     * In list order, not sorted.
     */
    val positions get() = mapPositionToColorInt.keys.toFloatArray()

    val colors get() = mapPositionToColorInt.values.toIntArray()

}
