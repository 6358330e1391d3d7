/*
 * Gson-mapped preload settings: startup task configs, foreground and background scene configs, and
 * the audio grade and exponents.
 */
package com.talrabex.player.api.preload

import com.google.gson.annotations.SerializedName

/**
 * 预加载参数中的具体配置
 */
class PreloadConfig {
    companion object {
        const val DEFAULT_AUDIO_GRADE = 1.5F
    }

    @SerializedName("start_up")
    var startup: ArrayList<PreloadTaskConfig> = arrayListOf()

    @SerializedName("foreground_playing")
    var foregroundPlaying: ScenePreloadConfig? = null

    @SerializedName("background_playing")
    var backgroundPlaying: ScenePreloadConfig? = null

    /**
     * Read from audio_grade; callers use audioGrace, which corrects values that are not positive.
     */
    @SerializedName("audio_grade")
    private val audioGrade: Float = DEFAULT_AUDIO_GRADE

    /**
     * Falls back to DEFAULT_AUDIO_GRADE for zero or negative values, so 0 or -2 gives 1.5 while
     * 2.0 stays 2.0.
     */
    val audioGrace: Float
        get() = if (audioGrade <= 0) DEFAULT_AUDIO_GRADE else audioGrade

    @SerializedName("audio_exponent")
    var audioExponent: List<PreloadQualityExponent>? = null
}
