/*
 * Finds the focus config service in ServiceCenter by a bid key and reads its default controller
 * config; if no service is registered, the result is null.
 */
@file:JvmName("IDefaultAudioFocusControllerConfigServiceKt")

package com.talrabex.player.api.mediaplayer.audiofocus

import com.talrabex.player.api.servicecenter.IServiceToken
import com.talrabex.player.servicecenter.impl.ServiceCenter

fun IServiceToken.getDefaultAudioFocusControllerConfig(): IAudioFocusConfig? {
    // Uses the token's own bid, so the config comes from the service registered under that key.
    return getAudioFocusConfigService(bid)?.defaultAudioFocusControllerConfig
}

fun getAudioFocusConfigService(bid: String): IDefaultAudioFocusControllerConfigService? {
    return ServiceCenter.get(bid, IDefaultAudioFocusControllerConfigService::class.java)
}
