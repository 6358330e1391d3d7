/*
 * Maps a playlist play source to its loader and to a queue-type string. Loading is handed to
 * PlaylistQueueLoader. The type string is chosen from the playlist's base type and from whether
 * the current profile owns the playlist.
 */
package com.talrabex.biz.player.queue.playlist

import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.biz.profile.profileService
import com.talrabex.music.common.arch.player.queue.BasePlaySourceTemplate
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import com.talrabex.player.api.queue.load.IPlayQueueLoader

class PlaylistPlaySourceTemplate: BasePlaySourceTemplate<PlaylistPlaySource>() {

    override fun buildLunaQueueLoader(
        playSource: PlaylistPlaySource,
        params: LunaQueueLoaderParams
    ): IPlayQueueLoader<PlaylistPlaySource> {
        return PlaylistQueueLoader(playSource, params)
    }

    override fun getQueueType(playSource: PlaylistPlaySource): String {
        val playlist = playSource.playlist
        // A missing profile service counts as not owner, so the playlist can only match the
        // type-only branches or fall to other_playlist.
        val isOwner = profileService?.isPlaylistOwner(playlist) ?: false
        val type = playlist?.baseInfo?.type
        // Branch order matters. LaterListen and AI match whatever the ownership. The liked-song
        // types need ownership: an owned LikedSong list gives favorite_track_playlist, while
        // someone else's LikedSong list gives other_playlist.
        return when {
            type == NetPlaylistType.LaterListen -> "later_listen_playlist"
            type == NetPlaylistType.AI -> "ai_playlist"
            isOwner && type == NetPlaylistType.LikedSong -> "favorite_track_playlist"
            isOwner && type == NetPlaylistType.DouyinLikedSong -> "douyin_favorite_track_playlist"
            isOwner -> "self_playlist"
            else -> "other_playlist"
        }
    }
}
