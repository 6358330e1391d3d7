/*
 * Fetches one page of playlists through the playlist service, turning its Rx result into a suspend
 * call that callers page through with a cursor and count.
 */
package com.talrabex.music.car.home.me.fetch

import com.talrabex.biz.playing.playlist.IPlaylistService
import com.talrabex.biz.playing.playlist.result.GetUserAllPlaylistResult
import com.talrabex.music.open.sdk.api.main.ILunaClient
import kotlinx.coroutines.rx2.await

/**
 * @Description: Me Tab相关repo
 */
object CustomPlaylistRepo {
    private const val TAG = "CustomPlaylistRepo"

    /**
     * Resolved from the client on first use, not when the object is created.
     */
    private val playlistService by lazy { ILunaClient.inst().get(IPlaylistService::class.java) }

    suspend fun fetchCustomPlaylist(cursor: String?, count: Int): GetUserAllPlaylistResult {
        // Suspends until the Rx result arrives; an error from the service is thrown here as an
        // exception.
        return playlistService.getAllMyPlaylist(cursor, count).await()
    }
}
