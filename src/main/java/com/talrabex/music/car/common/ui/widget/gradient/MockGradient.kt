/*
 * Supplies a fixed sample gradient at 60 degrees with six valid stops spaced 0.2 apart, so it
 * passes GradientData.isValid.
 */
package com.talrabex.music.car.common.ui.widget.gradient

object MockGradient {
    val mock =
        GradientData(
            angleDegree = 60f,
            gradientItemList = listOf(
                GradientItem("#FF0000", 0f),
                GradientItem("#FFFF00", 0.2f),
                GradientItem("#00FF00", 0.4f),
                GradientItem("#00FFFF", 0.6f),
                GradientItem("#0000FF", 0.8f),
                GradientItem("#FF00FF", 1f),
            )
        )
}
