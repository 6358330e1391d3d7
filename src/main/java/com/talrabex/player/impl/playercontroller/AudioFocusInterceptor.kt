/*
 * Blocks a play attempt after an audio focus request did not succeed, and reports which focus
 * result caused it. The interceptor detaches itself from the given player on its first
 * play-or-pause check.
 */
package com.talrabex.player.impl.playercontroller

import android.media.AudioManager
import com.talrabex.player.R
import com.talrabex.player.api.mediaplayer.InterceptContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.innerplayer.IInnerPlayerController
import com.talrabex.player.impl.util.ToastUtil

/**
 * [requestAudioFocus] 失败时会使用
 */
class AudioFocusInterceptor(
    private val playingPlayer: IInnerPlayerController?,
    private val result: Int?
) : IPlayerInterceptor {
    override fun onInterceptPlayAndPause(
        willPlayOrPause: Boolean,
        playable: IPlayable,
        isPlay: Boolean,
        context: InterceptContext
    ): InterceptResult {
        // Runs before the decision, so with a non-null player this interceptor handles a single
        // play-or-pause call and is not consulted again.
        playingPlayer?.removePlayerInterceptor(this)
        // Maps the stored request result to an error. For example, AUDIOFOCUS_REQUEST_DELAYED
        // gives REQUEST_AUDIO_FOCUS_DELAYED, while a null or any other value falls to
        // AUDIO_FOCUS_UNKNOWN_ERROR.
        val reason = when (result) {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> PlayerError.REQUEST_AUDIO_FOCUS_FAILED
            AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> PlayerError.REQUEST_AUDIO_FOCUS_DELAYED
            else -> PlayerError.AUDIO_FOCUS_UNKNOWN_ERROR
        }
        // The toast appears only for a play, the same case the returned result blocks.
        if (isPlay) {
            ToastUtil.showToast(
                R.string.playing_request_audio_focus_failed
            )
        }
        // Only a play is blocked; a pause goes through.
        return InterceptResult(isPlay, reason)
    }
}
