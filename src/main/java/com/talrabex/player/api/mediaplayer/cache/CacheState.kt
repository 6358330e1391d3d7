/*
 * Holds whether media counts as cached and the fraction of it that is.
 */
package com.talrabex.player.api.mediaplayer.cache

class CacheState(
    val isCached: Boolean,
    val cacheRatio: Float,
)
