/*
 * Value pairing the gradient with the highlight colour that BackgroundDelegate applies together.
 */
package com.talrabex.music.car.home.scene.background

import com.talrabex.music.car.common.ui.widget.gradient.GradientData

data class BackgroundState(
    val gradient: GradientData,
    val colorHighlight: Int
)
