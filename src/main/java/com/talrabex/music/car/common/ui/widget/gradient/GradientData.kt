package com.talrabex.music.car.common.ui.widget.gradient

import aa.a_2
import aa.c_2

data class GradientData(
    @a_2
    @c_2("angle_degree")
    val angleDegree: Float = 0f,
    @a_2
    @c_2("gradient_item_list")
    val gradientItemList: List<GradientItem> = emptyList()
) {

    private val mapPositionToColorInt = gradientItemList.filter {
        it.isValid()
    }.associate {
        // The filter guarantees colorInt is non-null. A duplicate position keeps the last color.
        it.position to it.colorInt!!
    }

    /**
     * Degrees to radians, e.g. 60 becomes about 1.047.
     */
    val angle = (angleDegree * Math.PI / 180).toFloat()
    val positions = mapPositionToColorInt.keys.toFloatArray()
    val colors = positions.map { mapPositionToColorInt[it]!! }.toIntArray()

    /**
     * Needs at least two valid stops.
     */
    fun isValid() = colors.size == positions.size && colors.size >= 2
}
