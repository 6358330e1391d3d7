package com.talrabex.player.api.playercontroller

import com.talrabex.player.api.mediaplayer.IMediaPlayerInterceptor
import com.talrabex.player.api.queue.AutoChangeToNextInterceptResult
import com.talrabex.player.api.queue.IPlayQueueInterceptor
import com.talrabex.player.api.queue.item.IPlayable

interface IPlayerInterceptor : IMediaPlayerInterceptor, IPlayQueueInterceptor {
    
    /**
     * Intercepts nothing by default: both flags are false and there is no error code.
     */
    fun onInterceptAutoChangeToNextPlayable(playable: IPlayable): AutoChangeToNextInterceptResult {
        return AutoChangeToNextInterceptResult(
            isIntercepted = false,
            willPlay = false,
            errorCode = null,
        )
    }
    
}
