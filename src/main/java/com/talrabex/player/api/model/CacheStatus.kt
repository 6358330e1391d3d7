/*
 * Assigns integer codes to the preload and full cache states.
 */
package com.talrabex.player.api.model

enum class CacheStatus(val value: Int) {
    PRELOAD_CACHE(1),
    FULL_CACHE(2)
}
