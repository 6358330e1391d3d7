/*
 * Exposes audio fade-in/out settings through getters backed by one lazily built Config, which here
 * is always the default: fading off, both fade times 80, threshold 0.05.
 */
package com.talrabex.player.luna.config

import com.google.gson.annotations.SerializedName

object AudioEffectFadeInOutExp {

    /**
     * Lazy evaluation matters because DEFAULT is declared below, so an eager initializer would
     * read it before it is assigned.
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

    /**
     * Field names map to JSON keys through Gson's SerializedName.
     */
    internal data class Config(

        @SerializedName("enable_fade_in_out")
        val enableFadeInOut: Boolean = false,

        @SerializedName("fade_in_time")
        val fadeInTime: Float = 80f,

        @SerializedName("fade_out_time")
        val fadeOutTime: Float = 80f,

        @SerializedName("threshold")
        val threshold: Float = 0.05f
    )

    internal val DEFAULT = Config()
}
