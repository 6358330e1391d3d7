/*
 * Keeps the playlist beside the base builder fields and builds a PlaylistPlaySource from them. No
 * start time is passed, because that constructor takes none.
 */
package com.talrabex.biz.playing.player.queue.playlist

import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.player.queue.BasePlaySourceBuilder
import com.talrabex.player.api.queue.souce.PlaySource

class PlaylistPlaySourceBuilder(playSource: PlaylistPlaySource) : BasePlaySourceBuilder(playSource) {
    private var mPlaylist: NetPlaylist? = playSource.playlist

    /**
     * Accepts null, which gives the built source an empty raw id and name.
     */
    fun setPlaylist(playlist: NetPlaylist?): PlaylistPlaySourceBuilder {
        this.mPlaylist = playlist
        return this
    }

    override fun build(): PlaySource {
        return PlaylistPlaySource(mPlaylist,
                mLoadedQueue,
                mEventContext,
                mStartPlayableProvider,
                mCachedQueueStatus,
                mQueueLoopModeContext,
                mPlayReason
        )
    }
}
