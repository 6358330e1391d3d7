/*
 * Fetches the playing service from the client's shared instance by class each time it is invoked.
 */
package com.talrabex.music.car.player.vm

import com.talrabex.biz.playing.IPlayingService
import com.talrabex.music.open.sdk.api.main.ILunaClient

internal object PlayerCoreViewModelPlayingService : () -> IPlayingService {
    override fun invoke(): IPlayingService {
        return ILunaClient.inst().get(IPlayingService::class.java)
    }
}
