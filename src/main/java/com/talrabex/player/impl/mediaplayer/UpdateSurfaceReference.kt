/*
 * Wraps the wrapper's updateSurface as a two-argument function, passing the playable and the
 * possibly null player straight through.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.queue.item.IPlayable

internal class UpdateSurfaceReference(
    private val wrapper: MediaPlayerWrapper
) : (IPlayable, IMediaPlayer?) -> Unit {
    override fun invoke(playable: IPlayable, player: IMediaPlayer?) {
        wrapper.updateSurface(playable, player)
    }
}
