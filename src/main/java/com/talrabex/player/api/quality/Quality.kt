/*
 * Models a semantic quality as a numeric value and server key, resolved through
 * PlayerQualityManager.
 */
package com.talrabex.player.api.quality

import com.google.gson.annotations.SerializedName
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager

/**
 * 具备语义的画质
 */
data class Quality(
    @SerializedName("value")
    val value: Int,
    @SerializedName("server_key")
    val serverKey: String
) {
    companion object {
        fun compare(first: Quality, second: Quality): Int {
            // Difference of values, positive when first is larger, e.g. values 3 and 1 give 2.
            return first.value - second.value
        }

        /**
         * 获取画质
         * @see [PlayerQualityManager.convertVideoQualityToQuality] 优先通过 [definition] 获取画质.
         * 当 [definition] 不存在是, 通过 [serverKey] 获取
         */
        fun of(serverKey: String?, definition: String? = null): Quality? {
            // A non-empty definition is tried first; null or empty skips straight to the
            // server-key match.
            if (definition?.isNotEmpty() == true) {
                val visQuality = PlayerQualityManager.convertVideoQualityToQuality(
                    VideoQuality(definition)
                )
                if (visQuality != null) {
                    return visQuality
                }
            }
            // The fallback returns the first quality whose serverKey matches, or null when none
            // does.
            return PlayerQualityManager
                .getAllQuality()
                .firstOrNull { it.serverKey == serverKey }
        }
    }
}
