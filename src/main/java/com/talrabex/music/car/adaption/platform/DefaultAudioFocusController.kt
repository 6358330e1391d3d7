/*
 * Customizes the player's default audio focus handling. Audio attributes are set to media usage
 * with music content, while the focus-request and focus-change hooks return null, and every hook
 * logs its call.
 */
package com.talrabex.music.car.adaption.platform

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusChangeResult
import com.talrabex.player.api.mediaplayer.audiofocus.IDefaultAudioFocusControllerCustomizer

class DefaultAudioFocusController : IDefaultAudioFocusControllerCustomizer {
	companion object {
		private const val TAG = "DefaultAudioFocusController"
	}
	override fun getAudioAttributesBuilder(originBuilder: AudioAttributes.Builder): AudioAttributes.Builder?{
		CubeLogger.d(TAG,"getAudioAttributesBuilder")
		// This changes the builder the caller passed in and returns that same instance, so the
		// caller's builder also carries this usage and content type.
		originBuilder.setUsage(AudioAttributes.USAGE_MEDIA)
		originBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
		return originBuilder
	}

	/**
	 * Returns null without touching originBuilder.
	 */
	override fun getAudioFocusRequestBuilder(originBuilder: AudioFocusRequest.Builder): AudioFocusRequest.Builder? {
		CubeLogger.d(TAG,"getAudioFocusRequestBuilder")
		return null
	}

	override fun onAudioFocusChange(focusChange: Int): IAudioFocusChangeResult? {
		CubeLogger.d(TAG,"onAudioFocusChange focusChange:$focusChange")
		return null
	}
}
