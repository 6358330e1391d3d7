package com.talrabex.player.api.quality

import com.ss.ttvideoengine.Resolution

/**
 * Converts between Quality, UserSelectedQuality, VideoQuality and engine Resolution. Only the two
 * VideoQuality conversions can return null when nothing matches, and Quality.of then falls back to
 * the server key.
 */
interface IPlayerQualityManager {

    /**
     * 所有可用的 Quality
     */
    fun getAllQuality(): List<Quality>

    /**
     * 所有可用的 [UserSelectedQuality]
     */
    fun getAllUserSelectedQuality(): List<UserSelectedQuality>?

    val allUserSelectedQuality: List<UserSelectedQuality>?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("allUserSelectedQuality") get() = getAllUserSelectedQuality()

    /**
     * 获取视频分辨率集合.
     * * Key: 分辨率的 Server Key.
     * * Value: 分辨率
     */
    fun getVideoResolutionMap(): HashMap<String, Resolution>?

    /**
     * 获取音频分辨率集合.
     * * Key: 分辨率的 Server Key.
     * * Value: 分辨率
     */
    fun getAudioResolutionMap(): HashMap<String, Resolution>?

    /**
     * 进行 Quality -> Resolution 转换
     */
    fun convertToResolution(quality: Quality): Resolution?

    /**
     * 将 Quality 转换为 [UserSelectedQuality]
     */
    fun convertToUserSelectedQuality(quality: Quality): UserSelectedQuality?

    /**
     * 获取用户设置的分辨率
     */
    fun getUserSelectedQuality(): UserSelectedQuality?

    val userSelectedQuality: UserSelectedQuality?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("userSelectedQuality") get() = getUserSelectedQuality()

    /**
     * 设置用户期望的分辨率
     */
    fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality)

    /**
     * 将 [VideoQuality] 转换为画质 [Quality]
     */
    fun convertVideoQualityToQuality(videoQuality: VideoQuality): Quality?

    /**
     * 将画质 Quality 转换为 [VideoQuality]
     */
    fun convertQualityToVideoQuality(quality: Quality): VideoQuality?
}
