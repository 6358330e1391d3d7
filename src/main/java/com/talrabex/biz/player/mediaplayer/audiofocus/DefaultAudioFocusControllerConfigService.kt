/*
 * Supplies the player's default audio-focus configuration as one anonymous IAudioFocusConfig
 * created with the service and returned by defaultAudioFocusControllerConfig. Its answers are
 * forwarded on each call to AudioFocusGainTimeoutConfig, IgnoredFocusLossOpt and the duck-volume
 * config, so reads reflect the settings current at that moment. Multi-track playback is reported
 * as disabled.
 */
package com.talrabex.biz.player.mediaplayer.audiofocus

import com.talrabex.player.api.mediaplayer.audiofocus.AudioFocusLossTransientCanDuckConfigData
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusConfig
import com.talrabex.player.api.mediaplayer.audiofocus.IDefaultAudioFocusControllerConfigService
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.servicecenter.BasePlayingPlayerConfigService

class DefaultAudioFocusControllerConfigService: BasePlayingPlayerConfigService(), IDefaultAudioFocusControllerConfigService {
    /**
     * Created once per service instance; the getter below returns this same object on every read.
     */
    private val mAudioFocusConfig  = object : IAudioFocusConfig {
        // Fixed at false, so the listener methods below have nothing to report and discard
        // whatever is passed in.
        override fun getAllowMultiTrackPlayback(): Boolean = false

        override fun addOnMultiTrackPlaybackChangeListener(listener: Function1<Boolean, Unit>) {

        }

        override fun removeOnMultiTrackPlaybackChangeListener(listener: Function1<Boolean, Unit>) {
            
        }

        // Read on each access; per the setting's candidates, -1 is the value labelled as no
        // timeout.
        override val audioFocusGainTimeout: Long?
            get() = AudioFocusGainTimeoutConfig.value()

        // Null means focus loss is not ignored for this play reason; otherwise the result is the
        // threshold in milliseconds.
        override fun getIgnoredAudioFocusLossTime(playReason: PlayReason): Long? {
            return IgnoredFocusLossOpt.getIgnoredFocusLossTimeThresholdMs(playReason)
        }

        // True lets playback go on even when the focus request failed, subject to the same
        // play-reason gate.
        override fun ignoredRequestFocusFailedPlay(playReason: PlayReason): Boolean {
            return IgnoredFocusLossOpt.ignoredRequestFocusFailedPlay(playReason)
        }

        override fun needAdjustRequestFocusTiming(): Boolean {
            return IgnoredFocusLossOpt.needAdjustRequestFocusTiming()
        }

        // Built fresh on every read, so it reflects the setting at read time.
        override val audioFocusLossTransientCanDuckConfigData: AudioFocusLossTransientCanDuckConfigData
            get() = AudioFocusLossTransientCanDuckConfigData(
                enable = audioFocusLossTransientCanDuckConfig.isEnable,
                toVolumePctWhenDuck = audioFocusLossTransientCanDuckConfig.toVolumePctWhenDuck
            )
    }
    override val defaultAudioFocusControllerConfig: IAudioFocusConfig
        get() = mAudioFocusConfig

}
