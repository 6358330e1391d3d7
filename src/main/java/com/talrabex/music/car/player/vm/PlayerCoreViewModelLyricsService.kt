/*
 * Fetches the lyrics service from the service manager by class on each invocation, so every call
 * performs the lookup again.
 */
package com.talrabex.music.car.player.vm

import com.talrabex.music.car.lyrics_api.CubeLyricsService
import com.talrabex.music.car.service.api.CubeServiceManager

internal object PlayerCoreViewModelLyricsService : () -> CubeLyricsService {
    override fun invoke(): CubeLyricsService {
        return CubeServiceManager.getService(CubeLyricsService::class.java)
    }
}
