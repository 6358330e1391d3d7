package com.talrabex.player.impl.mediaplayer.interceptor

import com.talrabex.player.api.mediaplayer.IMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.InterceptContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.toInterceptResult
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable

/**
 * Each hook asks the interceptors in the order they were added and returns the first intercepting
 * result, so earlier interceptors take priority and later ones are skipped.
 */
class CompositeMediaPlayerInterceptor : IMediaPlayerInterceptor {

    private val interceptors = mutableListOf<IMediaPlayerInterceptor>()

    fun addInterceptor(interceptor: IMediaPlayerInterceptor) {
        // A repeated add is ignored, so one interceptor is never asked twice per call.
        if (interceptors.contains(interceptor)) {
            return
        }
        interceptors.add(interceptor)
    }

    /**
     * Removing an interceptor that was never added leaves the list unchanged.
     */
    fun removeInterceptor(interceptor: IMediaPlayerInterceptor) {
        interceptors.remove(interceptor)
    }

    override fun onInterceptPlayAndPause(
        willPlayOrPause: Boolean,
        playable: IPlayable,
        isPlay: Boolean,
        context: InterceptContext,
    ): InterceptResult {
        interceptors.forEach {
            val result = it.onInterceptPlayAndPause(willPlayOrPause, playable, isPlay, context)
            if (result.isIntercepted) {
                return result
            }
        }
        // An empty list, or one where nobody intercepts, lets play or pause go ahead.
        return false.toInterceptResult()
    }

    override fun onInterceptPrerender(): InterceptResult {
        interceptors.forEach {
            val result = it.onInterceptPrerender()
            if (result.isIntercepted) {
                return result
            }
        }
        // Prerender goes ahead unless some interceptor blocks it.
        return false.toInterceptResult()
    }

    override fun onInterceptSetAudioEffect(
        playable: IPlayable?,
        effect: EffectConfigData?
    ): InterceptResult {
        interceptors.forEach {
            val result = it.onInterceptSetAudioEffect(playable, effect)
            if (result.isIntercepted) {
                return result
            }
        }
        // The audio effect is applied unless some interceptor blocks it.
        return false.toInterceptResult()
    }
}
