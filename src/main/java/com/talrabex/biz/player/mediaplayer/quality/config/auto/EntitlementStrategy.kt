package com.talrabex.biz.player.mediaplayer.quality.config.auto

import aa.c_2
import com.talrabex.player.api.quality.Quality

class EntitlementStrategy(
    @c_2("vip_quality")
    val vipQuality: String?,
    @c_2("free_quality")
    val freeQuality: String?
) {

    /**
     * VIP users get vipQuality and everyone else gets freeQuality, a server key resolved by
     * Quality.of.
     */
    fun getQuality(isVip: Boolean): Quality? {
        val qualityKey = if (isVip) {
            vipQuality
        } else {
            freeQuality
        }
        return Quality.of(qualityKey)
    }
}
