/*
 * Pairs a Quality with an optional reason its preload is disabled.
 */
package com.talrabex.player.api.quality

class PlayQuality (
    val quality: Quality,
    val preloadQualityDisableType: PreloadQualityDisableType?
)
