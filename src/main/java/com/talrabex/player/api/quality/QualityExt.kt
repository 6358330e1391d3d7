/*
 * Delegates Quality-to-UserSelectedQuality conversion to PlayerQualityManager; the result may be
 * null.
 */
package com.talrabex.player.api.quality

import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager

fun Quality.toUserSelectedQuality(): UserSelectedQuality? {
    return PlayerQualityManager.convertToUserSelectedQuality(this)
}
