/*
 * Resolves playback tick intervals for a bid. Each call asks ServiceCenter for that bid's config
 * service, and nothing is cached. If the service or the field is missing, it falls back to 500 ms,
 * or to 33 ms for the fast interval.
 */
@file:JvmName("IPlaybackTimeConfigServiceKt")

package com.talrabex.player.api.mediaplayer.playbacktime

import com.talrabex.player.servicecenter.impl.ServiceCenter

private const val DEFAULT_PLAY_INTERVAL = 500L
private const val DEFAULT_PLAY_INTERVAL_FAST = 33L

/**
 * 获取播放间隔
 */
fun getPlayIntervalMs(bid: String): Long =
    getPlaybackTimeConfig(bid)?.playIntervalMs ?: DEFAULT_PLAY_INTERVAL

/**
 * 获取快速播放间隔
 */
fun getPlayIntervalFastMs(bid: String): Long =
    getPlaybackTimeConfig(bid)?.playIntervalFastMs ?: DEFAULT_PLAY_INTERVAL_FAST

private fun getPlaybackTimeConfig(bid: String): PlaybackTimeConfig? {
    return ServiceCenter.get(bid, IPlaybackTimeConfigService::class.java)?.getPlaybackTimeConfig()
}
