/*
 * Fetches the IPlayStartMediaCacheOptConfigService registered under a bid in ServiceCenter; the
 * result is nullable, so callers must handle its absence.
 */
@file:JvmName("IPlayStartMediaCacheOptConfigServiceKt")

package com.talrabex.player.api.mediaplayer.config

import com.talrabex.player.servicecenter.impl.ServiceCenter

fun getPlayStartMediaCacheOptConfig(bid: String): IPlayStartMediaCacheOptConfigService? {
    return ServiceCenter.get(bid, IPlayStartMediaCacheOptConfigService::class.java)
}
