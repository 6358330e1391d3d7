/*
 * Receives load progress for one playable and moves the owning player's mDataLoadState to 1 before
 * loading, 2 on success and 3 on failure. Each step is passed on to the matching player handler.
 * Every callback ignores a null queue item id.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IEngineDataSource
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.mediaplayer.processor.api.ILoadCallback

class MediaPlayerLoadEngineSourceCallback(
    private val playable: IPlayable,
    private val player: MediaPlayer
) : ILoadCallback {
    override fun onBeforeLoad(queueItemId: String?) {
        queueItemId ?: return
        // onBeforeLoad compares against the playable this callback was created for. The other two
        // callbacks compare against the player's current playable, so a result that arrives after
        // the item was replaced is dropped.
        if (this.playable.queueItemId != queueItemId) return
        this.player.mDataLoadState = 1
        this.player.handleLoadDataStart(this.playable)
    }

    override fun onLoadFailed(queueItemId: String?, error: Throwable) {
        queueItemId ?: return
        if (this.player.mCurrentPlayable?.queueItemId != queueItemId) return
        this.player.mDataLoadState = 3
        this.player.handlePlayerError(error)
        // Only when mPreRenderState is 1 does the listener also get onPreRenderEnd with this
        // callback's playable and the error.
        if (this.player.mPreRenderState == 1) {
            this.player.mMediaPlayerListener.onPreRenderEnd(this.playable, error)
        }
    }

    override fun onLoaded(queueItemId: String?, source: IEngineDataSource) {
        queueItemId ?: return
        if (this.player.mCurrentPlayable?.queueItemId != queueItemId) return
        this.player.mDataLoadState = 2
        this.player.handleLoadDataSuccess(this.playable, source)
    }
}
