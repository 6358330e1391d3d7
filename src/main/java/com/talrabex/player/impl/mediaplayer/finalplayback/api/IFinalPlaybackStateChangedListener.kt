package com.talrabex.player.impl.mediaplayer.finalplayback.api

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * The default body does nothing. The playable may be null when there is no current queue item.
 */
interface IFinalPlaybackStateChangedListener {
    /**
     * 最终播放状态发生变化
     * @param playable 当前playable
     * @param state 最终播放状态
     */
    fun onFinalPlaybackStateChanged(
        playable: IQueueItem?,
        state: PlaybackState
    ) { }
}
