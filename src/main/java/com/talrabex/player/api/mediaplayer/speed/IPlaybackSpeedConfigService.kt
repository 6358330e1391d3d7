/*
 * Single-player config service exposing the user-set playback speed and an apply-all flag.
 */
package com.talrabex.player.api.mediaplayer.speed

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService

interface IPlaybackSpeedConfigService : ISinglePlayerConfigService {
    fun getPlaySpeedSetByUser(): Float
    fun isApplyAll(): Boolean
}
