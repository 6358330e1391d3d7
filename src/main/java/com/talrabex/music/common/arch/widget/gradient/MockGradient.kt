/*
 * Supplies a fixed sample gradient at 60 degrees whose six stops run from 0 to 1 in steps of 0.2,
 * so GradientData.isValid holds for it.
 */
package com.talrabex.music.common.arch.widget.gradient

object MockGradient {
    val mock = GradientData(
        angleDegree = 60f,
        gradientItemList = listOf(
            GradientItem(color = "#FF0000", position = 0f),
            GradientItem(color = "#FFFF00", position = 0.2f),
            GradientItem(color = "#00FF00", position = 0.4f),
            GradientItem(color = "#00FFFF", position = 0.6f),
            GradientItem(color = "#0000FF", position = 0.8f),
            GradientItem(color = "#FF00FF", position = 1.0f)
        )
    )
}
