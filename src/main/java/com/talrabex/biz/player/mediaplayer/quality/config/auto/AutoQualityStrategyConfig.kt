/*
 * Holds the audio strategy list and the preload size threshold, which default to an empty list and
 * 50 KB when built through the constructor.
 */
package com.talrabex.biz.player.mediaplayer.quality.config.auto

import com.google.gson.annotations.SerializedName

class AutoQualityStrategyConfig(
        @SerializedName("strategies")
        val strategies: List<AutoQualityStrategy>? = mutableListOf(),
        @SerializedName("preload_quality_size_threshold_kb")
        val preloadQualitySizeThresholdKb: Int? = DEFAULT_PRELOAD_QUALITY_SIZE_THRESHOLD_KB
) {
    companion object {
        const val DEFAULT_PRELOAD_QUALITY_SIZE_THRESHOLD_KB = 50
    }
}
