/*
 * Builds a PlaybackTimeConfig from the two interval values of PlayerTimerSettingsConfig each time
 * it is asked, already defaulted to 500 ms and 50 ms.
 */
package com.talrabex.biz.player.mediaplayer.playbacktime

import com.talrabex.player.api.mediaplayer.playbacktime.IPlaybackTimeConfigService
import com.talrabex.player.api.mediaplayer.playbacktime.PlaybackTimeConfig
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService

class PlaybackTimeConfigService : BaseSinglePlayerConfigService(), IPlaybackTimeConfigService {
    override fun getPlaybackTimeConfig(): PlaybackTimeConfig {
        return PlayerTimerSettingsConfig.run {
            PlaybackTimeConfig(
                playIntervalMs,
                playIntervalFastMs
            )
        }
    }

}
