/*
 * Null-tolerant helpers over the per-bid lookup of the remote-control config service; Java calls
 * them through IRemoteControlConfigServiceKt.
 */
@file:JvmName("IRemoteControlConfigServiceKt")

package com.talrabex.player.api.remotecontrol

import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * 未配置时兜底返回默认配置
 * */
fun getMediaSessionPlaybackTimeUpdateConfig(bid: String): MediaSessionPlaybackTimeUpdateConfig {
    // With no service or no config, falls back to a config with updates disabled and a 1000 ms
    // interval.
    return getRemoteControlConfigService(bid)?.getMediaSessionPlaybackTimeUpdateConfig()?: MediaSessionPlaybackTimeUpdateConfig()
}

fun getRemoteControlConfigService(bid: String) = ServiceCenter.get(bid, IRemoteControlConfigService::class.java)

/**
 * Null when the lookup yields no service, unlike the config getter above.
 */
fun getRemoteControlFactories(bid: String): List<IRemoteControlFactory>? {
    return getRemoteControlConfigService(bid)?.getRemoteControlFactories()
}
