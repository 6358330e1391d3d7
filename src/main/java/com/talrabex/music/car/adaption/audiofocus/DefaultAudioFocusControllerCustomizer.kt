/*
 * Sets the audio-focus controller hooks for the default customizer. Audio attributes are tagged as
 * media usage with music content. Every hook logs its call, and the focus-request and focus-change
 * hooks both return null.
 */
package com.talrabex.music.car.adaption.audiofocus

import android.media.AudioAttributes
import android.media.AudioFocusRequest

import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusChangeResult
import com.talrabex.player.api.mediaplayer.audiofocus.IDefaultAudioFocusControllerCustomizer

class DefaultAudioFocusControllerCustomizer: IDefaultAudioFocusControllerCustomizer {

    override fun getAudioAttributesBuilder(originBuilder: AudioAttributes.Builder): AudioAttributes.Builder? {
        CubeLogger.d("DefaultAudioFocusController", "getAudioAttributesBuilder")
        // The same builder that was passed in is changed and returned, so the caller's builder
        // gets these two settings.
        return originBuilder.setUsage(AudioAttributes.USAGE_MEDIA).setContentType(
            AudioAttributes.CONTENT_TYPE_MUSIC)
    }

    /**
     * Returns null, not originBuilder, so no builder is handed back.
     */
    override fun getAudioFocusRequestBuilder(originBuilder: AudioFocusRequest.Builder): AudioFocusRequest.Builder? {
        CubeLogger.d("DefaultAudioFocusController", "getAudioFocusRequestBuilder")
        return null
    }

    override fun onAudioFocusChange(focusChange: Int): IAudioFocusChangeResult? {
        CubeLogger.d("DefaultAudioFocusController", "onAudioFocusChange focusChange:$focusChange")
        return null
    }
}
