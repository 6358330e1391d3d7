package com.talrabex.player.api.preload

import aa.c_2

/**
 * 预加载参数中的具体配置
 */
class PreloadConfig {
    companion object {
        /**
         * Serves both as the initial grade and as the fallback for non-positive values.
         */
        const val DEFAULT_AUDIO_GRADE = 1.5F
    }

    @c_2("start_up")
    var startup: ArrayList<PreloadTaskConfig> = arrayListOf()

    @c_2("foreground_playing")
    var foregroundPlaying: ScenePreloadConfig? = null

    @c_2("background_playing")
    var backgroundPlaying: ScenePreloadConfig? = null

    @c_2("audio_grade")
    private val audioGrade: Float = DEFAULT_AUDIO_GRADE

    /**
     * Non-positive grades fall back to the default: 0 or -2 gives 1.5, while 2.0 is returned as
     * is.
     */
    val audioGrace: Float
        get() = if (audioGrade <= 0) DEFAULT_AUDIO_GRADE else audioGrade

    @c_2("audio_exponent")
    var audioExponent: List<PreloadQualityExponent>? = null
}
