/*
 * Compares a cache ratio with a threshold; a threshold of 0 or below accepts any ratio above 0.
 */
@file:JvmName("PlayerCacheManagerKt")

package com.talrabex.player.api.mediaplayer.cache

internal fun Float.isCacheRatioSatisfied(threshold: Float): Boolean {
    return if (threshold <= 0f) {
        this > 0f
    } else this >= threshold
}
