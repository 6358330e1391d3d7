/*
 * Fade-out flag and progress, sent to operateFadeOut and read back after it.
 */
package com.talrabex.audio.effect.model

import androidx.annotation.Keep

@Keep
data class OperateFadeOutOption(
    var enableFadeOut: Boolean,
    var fadeOutState: Float,
)
