/*
 * Looks up the playback speed service by bid and wraps its two queries with fallbacks, speed 1F
 * and apply-all false, whenever the lookup yields null.
 */
@file:JvmName("IPlaybackSpeedConfigServiceKt")

package com.talrabex.player.api.mediaplayer.speed

import com.talrabex.player.servicecenter.impl.ServiceCenter

const val DEFAULT_SPEED = 1F

fun getPlaybackSpeedConfig(bid: String): IPlaybackSpeedConfigService? {
    return ServiceCenter.get(
        bid,
        IPlaybackSpeedConfigService::class.java
    )
}

fun getPlaySpeedSetByUser(bid: String): Float {
    return getPlaybackSpeedConfig(bid)?.getPlaySpeedSetByUser() ?: DEFAULT_SPEED
}

fun isPlaybackSpeedApplyAll(bid: String): Boolean {
    return getPlaybackSpeedConfig(bid)?.isApplyAll() ?: false
}
