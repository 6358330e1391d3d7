/*
 * One set of loudness limits that Gson reads from snake_case keys. The getters replace any null
 * field with the file-level default.
 */
package com.talrabex.biz.player.mediaplayer.volumebalance

import com.google.gson.annotations.SerializedName

/**
 * An explicit JSON null leaves a field null despite the constructor defaults. The getters below
 * handle that case.
 */
class VolumeBalanceEntity(
    @SerializedName("enable_balance")
    private val enableBalanceValue: Int? = DEFAULT_ENABLE_BALANCE,
    @SerializedName("upper_limit_loudness")
    private val upperLimitLoudnessValue: Float? = DEFAULT_UPPER_LIMIT_LOUDNESS,
    @SerializedName("lower_limit_loudness")
    private val lowerLimitLoudnessValue: Float? = DEFAULT_LOWER_LIMIT_LOUDNESS,
    @SerializedName("target_loudness")
    private val targetLoudnessValue: Float? = DEFAULT_TARGET_LOUDNESS
) {
    /**
     * Only exactly 1 enables balancing; null, 0 or any other number means off.
     */
    fun enableBalance(): Boolean = enableBalanceValue == 1

    val upperLimitLoudness: Float get() = upperLimitLoudnessValue?: DEFAULT_UPPER_LIMIT_LOUDNESS

    val lowerLimitLoudness: Float get() = lowerLimitLoudnessValue?: DEFAULT_LOWER_LIMIT_LOUDNESS

    val targetLoudness: Float get() = targetLoudnessValue?: DEFAULT_TARGET_LOUDNESS
}
