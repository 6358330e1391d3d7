/*
 * Requests and abandons audio focus on API 26+ through one AudioFocusRequest, built lazily on
 * first use from default media attributes plus optional customizer overrides. Both request and
 * abandon read the same lazy instance, so the abandon call names the exact request that was made.
 * Exceptions from AudioManager are passed to ensureNotReachHere instead of reaching the caller.
 */
package com.talrabex.player.impl.mediaplayer.audiofocus.api.compact

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

import androidx.annotation.RequiresApi

import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusConfig
import com.talrabex.player.api.mediaplayer.audiofocus.IDefaultAudioFocusControllerCustomizer
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere

/**
 * 音频焦点管理
 * sdk 26 以上
 */
@RequiresApi(Build.VERSION_CODES.O)
internal class AudioFocusManagerImpl26(
    private val mContext: Context,
    private val mAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener,
    private val mLogger: HostLogger,
    private val mAudioFocusAttributesOption: IAudioFocusConfig? = null,
    private val mCustomizer: IDefaultAudioFocusControllerCustomizer? = null
) : IAudioFocusManager {

    private fun buildAudioAttributes(): AudioAttributes {
        var builder = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)

        // A customizer may return a replacement builder; null keeps the defaults, so content type
        // music with media usage is built unchanged.
        mCustomizer?.getAudioAttributesBuilder(builder)?.let {
            builder = it
        }
        
        return builder.build()
    }

    private fun buildAudioFocusRequest(): AudioFocusRequest {
        val audioAttributes = buildAudioAttributes()

        var builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(mAudioFocusChangeListener)
            .setAcceptsDelayedFocusGain(true)
            .setAudioAttributes(audioAttributes)
        
        mCustomizer?.getAudioFocusRequestBuilder(builder)?.let {
            builder = it
        }
        
        return builder.build()
    }

    /**
     * Built once and reused; a fresh request per call would not match the request the system
     * already holds when abandoning.
     */
    private val mAudioFocusRequest: AudioFocusRequest by lazy {
        buildAudioFocusRequest()
    }

    override fun abandonAudioFocus() {
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // 请求对象在判断 AudioManager 之前创建
        val audioFocusRequest = mAudioFocusRequest
        audioManager?.run {
            try {
                abandonAudioFocusRequest(audioFocusRequest)
            } catch (e: NullPointerException) {
                ensureNotReachHere(e)
            } catch (e: Exception) {
                ensureNotReachHere(e)
            }
        }
    }

    override fun requestAudioFocus(): Int? {
        var result: Int? = null
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val audioFocusRequest = mAudioFocusRequest
        audioManager?.run {
            try {
                // Holds AudioManager's granted, failed or delayed code; stays null when no
                // AudioManager is available or the call throws.
                result = requestAudioFocus(audioFocusRequest)
            } catch (e: Exception) {
                ensureNotReachHere(e)
                mLogger.e(e) {
                    "requestAudioFocus(), error"
                }
            }
        }
        return result
    }
}
