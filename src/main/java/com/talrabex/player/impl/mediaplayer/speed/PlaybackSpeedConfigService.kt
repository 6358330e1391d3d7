package com.talrabex.player.impl.mediaplayer.speed

import com.talrabex.player.api.mediaplayer.speed.DEFAULT_SPEED
import com.talrabex.player.api.mediaplayer.speed.IPlaybackSpeedConfigService
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService

/**
 * Keeps the last speed set on its player, so the next track starts at that speed.
 */
class PlaybackSpeedConfigService : BaseSinglePlayerConfigService(), IPlaybackSpeedConfigService {

    @Volatile
    private var mPlaySpeedSetByUser = DEFAULT_SPEED

    fun setPlaySpeedSetByUser(speed: Float) {
        mPlaySpeedSetByUser = speed
    }

    override fun getPlaySpeedSetByUser(): Float = mPlaySpeedSetByUser

    override fun isApplyAll(): Boolean = false
}
