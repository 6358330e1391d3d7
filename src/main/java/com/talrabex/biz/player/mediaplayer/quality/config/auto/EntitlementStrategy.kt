/*
 * Chooses between the VIP and free quality keys by the isVip flag, then converts the chosen key,
 * which may be null, through Quality.of.
 */
package com.talrabex.biz.player.mediaplayer.quality.config.auto

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.quality.Quality

class EntitlementStrategy(
    @SerializedName("vip_quality")
    val vipQuality: String?,
    @SerializedName("free_quality")
    val freeQuality: String?
) {

    fun getQuality(isVip: Boolean): Quality? {
        val qualityKey = if (isVip) {
            vipQuality
        } else {
            freeQuality
        }
        return Quality.of(qualityKey)
    }
}
