package com.talrabex.player.impl.mediaplayer.interceptor

import android.view.Surface
import com.talrabex.player.api.mediaplayer.IInternalMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.toInterceptResult
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.queue.item.IPlayable

/**
 * Interceptors are asked in the order they were added. The first one that intercepts decides the
 * result, and later ones are not asked.
 */
class CompositeInternalMediaPlayerInterceptor : IInternalMediaPlayerInterceptor {
    private val interceptors = mutableListOf<IInternalMediaPlayerInterceptor>()

    fun addInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        // The same interceptor added twice is kept once, so it is asked once per call.
        if (interceptors.contains(interceptor)) {
            return
        }
        interceptors.add(interceptor)
    }

    override fun onInterceptSurface(
        playable: IPlayable,
        mediaResType: MediaResType?,
        surface: Surface?
    ): InterceptResult {
        interceptors.forEach {
            val result = it.onInterceptSurface(playable, mediaResType, surface)
            if (result.isIntercepted) {
                return result
            }
        }
        // With no interceptors, or none intercepting, the surface call is not intercepted.
        return false.toInterceptResult()
    }

    fun removeInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        interceptors.remove(interceptor)
    }
}
