/*
 * Text and colour int for a scene-mode badge label.
 */
package com.talrabex.music.car.home.scene.data

import androidx.annotation.ColorInt

data class UiSceneModeBadgeTextData(
    val text: String,
    @ColorInt val textColor: Int
)
