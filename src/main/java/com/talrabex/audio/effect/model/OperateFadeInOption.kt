/*
 * Fade-in flag and progress, sent to operateFadeIn and read back after it.
 */
package com.talrabex.audio.effect.model

import androidx.annotation.Keep

@Keep
data class OperateFadeInOption(
    var enableFadeIn: Boolean,
    var fadeInState: Float
)
