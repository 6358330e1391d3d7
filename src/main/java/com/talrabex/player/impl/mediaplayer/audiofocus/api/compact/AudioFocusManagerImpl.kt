/*
 * Requests and abandons audio focus through the pre-API-26 AudioManager calls, keyed by the
 * listener given at construction. The same listener instance must reach both calls, because the
 * deprecated abandon call identifies the earlier request by that listener. Neither method throws
 * to the caller: failures are passed to ensureNotReachHere.
 */
package com.talrabex.player.impl.mediaplayer.audiofocus.api.compact

import android.content.Context
import android.media.AudioManager

import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere

/**
 * 音频焦点管理
 */
internal class AudioFocusManagerImpl(
    private val mContext: Context,
    private val mAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener,
    private val mLogger: HostLogger
) :
    IAudioFocusManager {

    @Suppress("DEPRECATION")
    override fun abandonAudioFocus() {
        (mContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.run {
            try {
                abandonAudioFocus(mAudioFocusChangeListener)
            } catch (e: NullPointerException) {
                ensureNotReachHere(e)
            } catch (e: Exception) {
                ensureNotReachHere(e)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun requestAudioFocus(): Int ?{
        // Stays null when the AUDIO_SERVICE lookup does not yield an AudioManager or the request
        // throws, so callers must tell null apart from a failed-request code.
        var result: Int ?=null
        (mContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.run {
            try {
                result =
                    requestAudioFocus(
                        mAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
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
