package com.talrabex.biz.player.mediaplayer.quality.config.auto

import aa.c_2

/**
 * The threshold default equals DEFAULT_PRELOAD_QUALITY_SIZE_THRESHOLD_KB; keep both in step.
 */
class AutoQualityStrategyConfig(
        @c_2("strategies")
        val strategies: List<AutoQualityStrategy>? = mutableListOf(),
        @c_2("preload_quality_size_threshold_kb")
        val preloadQualitySizeThresholdKb: Int? = 50
) {
    companion object {
        const val DEFAULT_PRELOAD_QUALITY_SIZE_THRESHOLD_KB = 50
    }
}
