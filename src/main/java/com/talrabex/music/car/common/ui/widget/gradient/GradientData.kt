/*
 * Describes a gradient read through Gson: an angle in degrees and color stops, of which only stops
 * passing GradientItem.isValid are used.
 */
package com.talrabex.music.car.common.ui.widget.gradient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GradientData(
    @Expose
    @SerializedName("angle_degree")
    val angleDegree: Float = 0f,
    @Expose
    @SerializedName("gradient_item_list")
    val gradientItemList: List<GradientItem> = emptyList()
) {

    /**
     * Stops keep list order unsorted, and a repeated position keeps its first slot but the later
     * color.
     */
    private val mapPositionToColorInt
        get() = gradientItemList.filter {
        it.isValid()
    }.associate {
        it.position to it.colorInt!!
    }

    val angle get() = (angleDegree * Math.PI / 180).toFloat()
    val positions get() = mapPositionToColorInt.keys.toFloatArray()
    val colors get() = mapPositionToColorInt.values.toIntArray()

    /**
     * Both arrays come from one map, so their sizes always match.
     */
    fun isValid() = colors.size == positions.size && colors.size >= 2
}
