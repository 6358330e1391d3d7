/*
 * Focus settings for the default controller, on top of multi-track playback config: whether a
 * failed focus request may be ignored per play reason, timing adjustment, ignored loss time, gain
 * timeout and ducking.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

import com.talrabex.player.api.model.PlayReason

interface IAudioFocusConfig : IMultiTrackPlaybackConfig {
    fun ignoredRequestFocusFailedPlay(playReason: PlayReason): Boolean
    fun needAdjustRequestFocusTiming(): Boolean
    fun getIgnoredAudioFocusLossTime(playReason: PlayReason): Long?

    val audioFocusGainTimeout: Long?

    val audioFocusLossTransientCanDuckConfigData: AudioFocusLossTransientCanDuckConfigData
}
