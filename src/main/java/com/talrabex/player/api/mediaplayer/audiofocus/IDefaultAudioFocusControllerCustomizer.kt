package com.talrabex.player.api.mediaplayer.audiofocus

import android.media.AudioAttributes
import android.media.AudioFocusRequest

/**
 * Each hook defaults to null, so an implementer overrides only the hooks it needs and leaves the
 * rest untouched.
 */
interface IDefaultAudioFocusControllerCustomizer {

    //customize AudioAttributes.Builder of AudioFocusRequest for Android O
    fun getAudioAttributesBuilder(originBuilder: AudioAttributes.Builder)
            : AudioAttributes.Builder? = null

    //customize AudioFocusRequest.Builder for Android O
    fun getAudioFocusRequestBuilder(originBuilder: AudioFocusRequest.Builder)
            : AudioFocusRequest.Builder? = null

    //customize focus change result for MediaPlayer
    fun onAudioFocusChange(focusChange: Int): IAudioFocusChangeResult? = null
}
