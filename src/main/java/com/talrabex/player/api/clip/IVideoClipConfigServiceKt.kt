/*
 * Holds the default sync timing constants and a helper that looks up the video clip config service
 * registered for a bid in ServiceCenter.
 */
@file:JvmName("IVideoClipConfigServiceKt")

package com.talrabex.player.api.clip

import com.talrabex.player.servicecenter.impl.ServiceCenter

const val DEFAULT_PLAYER_SYNC_CHECK_INTERVAL_MS = 500L

const val DEFAULT_PLAYER_SYNC_THRESHOLD_MS = 300

const val DEFAULT_PLAYER_SEEK_INTERVAL_MS = 1000L

fun getVideoClipConfigService(bid: String) = ServiceCenter.get(bid, IVideoClipConfigService::class.java)
