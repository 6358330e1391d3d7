/*
 * Defaults used when the volume-balance JSON omits fields. By default, the per-quality map gives
 * "immersive" balancing off, with zero limits and a zero target.
 */
@file:JvmName("VolumeBalanceConfigKt")

package com.talrabex.biz.player.mediaplayer.volumebalance

internal const val DEFAULT_ENABLE_BALANCE = 1

internal const val DEFAULT_UPPER_LIMIT_LOUDNESS = -10f

internal const val DEFAULT_LOWER_LIMIT_LOUDNESS = -16f

internal const val DEFAULT_TARGET_LOUDNESS =  -11f

internal val defaultTrackQualityVolume = mapOf("immersive" to VolumeBalanceEntity(0,0f,0f,0f))
