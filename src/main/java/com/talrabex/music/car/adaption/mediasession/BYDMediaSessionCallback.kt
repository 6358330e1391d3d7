/*
 * Supplies a media session callback whose playback time update config is true with an interval of
 * 1000 ms, which is one second converted through TimeUnit.
 */
package com.talrabex.music.car.adaption.mediasession

import com.talrabex.music.car.adaption.platform.DefaultMediaSessionCallback
import com.talrabex.player.api.remotecontrol.MediaSessionPlaybackTimeUpdateConfig
import java.util.concurrent.TimeUnit

class BYDMediaSessionCallback: DefaultMediaSessionCallback() {

    override fun getMediaSessionPlaybackTimeUpdateConfig(): MediaSessionPlaybackTimeUpdateConfig =
        MediaSessionPlaybackTimeUpdateConfig(true, TimeUnit.SECONDS.toMillis(1))
}
