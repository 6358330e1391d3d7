/*
 * Callback for the destruction of a pre-rendered media player. Because the default body is empty,
 * implementers override it only when they need the event.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.prerender.PreRenderDiscardReason

interface MediaPlayerBuildListener {
    fun onPreRenderMediaPlayerDestroyed(mediaPlayer: IMediaPlayer, discardReason: PreRenderDiscardReason) {
    }
}
