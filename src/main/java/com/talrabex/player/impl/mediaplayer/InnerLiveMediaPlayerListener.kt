/*
 * Reacts to a live item's first rendered frame by running the base handling and then asking the
 * wrapper's AV player to pre-render. The wrapper pairs it with the live player's outside listener.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.prerender.PreRenderTrigger

internal class InnerLiveMediaPlayerListener(private val wrapper: SupportLiveMediaPlayerWrapper) :
    IMediaPlayerListener {
    // Once the live stream renders, pre-render on the AV player.
    override fun onRenderStart(playable: IPlayable) {
        super.onRenderStart(playable)
        wrapper.mAVMediaPlayer.triggerPreRender(PreRenderTrigger.LastLiveRenderStart)
    }
}
