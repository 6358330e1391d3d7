/*
 * Internal hook for surface changes on a playable, which also receives the media resource type;
 * unless it is overridden, it returns false.toInterceptResult().
 */
package com.talrabex.player.api.mediaplayer

import android.view.Surface

import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.queue.item.IPlayable

interface IInternalMediaPlayerInterceptor {
    /**
     * 所有内部改到SurfaceHolder的情况的拦截方法
     * @param surface 改变的SurfaceHolder的surface
     */
    fun onInterceptSurface(
        playable: IPlayable,
        mediaResType: MediaResType?,
        surface: Surface?,
    ): InterceptResult = false.toInterceptResult()
}
