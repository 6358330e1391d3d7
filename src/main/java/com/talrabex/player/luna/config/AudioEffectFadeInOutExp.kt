package com.talrabex.player.luna.config

import aa.c_2

object AudioEffectFadeInOutExp {

    /**
     * This always resolves to DEFAULT, so fading stays disabled with both times at 80 and the
     * threshold at 0.05.
     */
    private val config: Config by lazy { DEFAULT }

    fun getEnableFadeInOut(): Boolean {
        return config.enableFadeInOut
    }

    fun getFadeInTime(): Float {
        return config.fadeInTime
    }

    fun getFadeOutTime(): Float {
        return config.fadeOutTime
    }

    fun getThreshold(): Float {
        return config.threshold
    }

    internal data class Config(

        @c_2("enable_fade_in_out")
        val enableFadeInOut: Boolean = false,

        @c_2("fade_in_time")
        val fadeInTime: Float = 80f,

        @c_2("fade_out_time")
        val fadeOutTime: Float = 80f,

        @c_2("threshold")
        val threshold: Float = 0.05f
    )

    internal val DEFAULT = Config()
}
