package com.talrabex.biz.player.mediaplayer.volumebalance

import annotations.JsonName

/**
 * Every field may be null, and the getters then use the shared defaults.
 */
class VolumeBalanceEntity(
    @JsonName("enable_balance")
    private val enableBalanceValue: Int? = DEFAULT_ENABLE_BALANCE,
    @JsonName("upper_limit_loudness")
    private val upperLimitLoudnessValue: Float? = DEFAULT_UPPER_LIMIT_LOUDNESS,
    @JsonName("lower_limit_loudness")
    private val lowerLimitLoudnessValue: Float? = DEFAULT_LOWER_LIMIT_LOUDNESS,
    @JsonName("target_loudness")
    private val targetLoudnessValue: Float? = DEFAULT_TARGET_LOUDNESS
) {
    /**
     * Only exactly 1 enables balancing. Null or any other value disables it.
     */
    fun enableBalance(): Boolean = enableBalanceValue == 1

    val upperLimitLoudness: Float get() = upperLimitLoudnessValue?: DEFAULT_UPPER_LIMIT_LOUDNESS

    val lowerLimitLoudness: Float get() = lowerLimitLoudnessValue?: DEFAULT_LOWER_LIMIT_LOUDNESS

    val targetLoudness: Float get() = targetLoudnessValue?: DEFAULT_TARGET_LOUDNESS
}
