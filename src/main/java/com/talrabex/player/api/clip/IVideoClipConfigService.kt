/*
 * Declares the per-bid settings for video clip playback: the user guide toast text and its shown
 * callback, an on/off switch, and player sync timing values.
 */
package com.talrabex.player.api.clip

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService

interface IVideoClipConfigService: ISinglePlayerConfigService {

    fun getUserGuideToastContent(): String

    fun onUserGuideToastShow()

    fun isEnable(): Boolean
    fun getPlayerSyncCheckInterval(): Long
    fun getPlayerSyncThresholdMs(): Int
    fun getPlayerSeekIntervalMs(): Long
    fun isOnlyAppVisible(): Boolean
}
