/*
 * Audio focus contract: init supplies the context, stream and focus change listener, and later
 * requests report either a raw result code or a boolean.
 */
package com.talrabex.music.car.adaption.common

import android.content.Context
import android.media.AudioManager

interface IAudioFocus {
    //是否持有音频焦点
    fun isAudioFocus(): Boolean

    fun getMediaType(): Int

    fun audioStream(): Int

    /**
     * @return
     * AudioManager.AUDIOFOCUS_REQUEST_GRANTED
     * AudioManager.AUDIOFOCUS_REQUEST_FAILED
     * AudioManager.AUDIOFOCUS_REQUEST_DELAYED
     */
    fun requestAudioFocusResult(): Int

    /**
     * Returns true only for AUDIOFOCUS_REQUEST_GRANTED, so a DELAYED result counts as false here.
     */
    fun requestAudioFocus(): Boolean = requestAudioFocusResult() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    fun release()
    fun init(
        context: Context?,
        stream: Int,
        onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener?
    )

    /**
     * The default ignores the interceptor.
     */
    fun setInterceptor(interceptor: () -> Boolean) {}
}
