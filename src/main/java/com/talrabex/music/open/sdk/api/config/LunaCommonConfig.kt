/*
 * Immutable UI options made by a Builder that starts with UI scaling on, Lottie animation off and
 * no scale value set.
 */
package com.talrabex.music.open.sdk.api.config

class LunaCommonConfig private constructor(
    val enableUiScale: Boolean,
    val uiScale: Float,
    val enableLottieAnimation: Boolean
) {

    companion object {
        const val DEFAULT_UI_SCALE = 1.0f
    }

    class Builder {
        private var enableUiScale = true
        /**
         * Null means the scale was never set, and build() then uses DEFAULT_UI_SCALE:
         * uiScale(0.8f) gives 0.8, while no call gives 1.0.
         */
        private var uiScale : Float? = null
        private var enableLottieAnimation : Boolean = false

        fun enableUiScale(enableUiScale: Boolean) = apply {
            this.enableUiScale = enableUiScale
        }

        fun enableLottieAnimation(enableLottieAnimation: Boolean) = apply {
            this.enableLottieAnimation = enableLottieAnimation
        }

        fun uiScale(uiScale: Float) = apply {
            this.uiScale = uiScale
        }

        fun build() = LunaCommonConfig (
            enableUiScale = enableUiScale,
            uiScale = uiScale ?: DEFAULT_UI_SCALE,
            enableLottieAnimation = enableLottieAnimation
        )
    }
}
