/*
 * Caches the signed-in user's liked-songs and Douyin-liked playlists, picked by type from one
 * request for the user's playlists. At construction, an account-state observer is registered on
 * the main thread. On each change it cancels the pending refresh, then either starts a new fetch
 * when logged in or clears both fields when logged out. The fetch methods return the cached value
 * or fetch once on a miss, while the plain properties only read the cache.
 */
package com.talrabex.music.car.home.me.service

import com.talrabex.biz.playing.playlist.IPlaylistService
import com.talrabex.biz.playing.playlist.result.GetUserAllPlaylistResult
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.service.api.playlist.PlaylistService
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlin.properties.Delegates

class PlaylistServiceImpl : PlaylistService {
    companion object {
        private const val TAG = "PlaylistServiceImpl"
    }

    private val coroutineScope = CoroutineScope(SupervisorJob())

    private val playlistService: IPlaylistService by lazy {
        ILunaClient.inst().get(IPlaylistService::class.java)
    }

    /**
     * The emitted value is ignored and login is re-read from AccountManager. Cancelling the
     * previous job first stops a fetch started before a logout or account switch from writing its
     * result later.
     */
    private val logStateObserver by lazy<(Any) -> Unit> {
        { _: Any ->
            cacheJob?.cancel()
            if (isLogin) {
                cacheJob = coroutineScope.launch(Dispatchers.Main) {
                    cacheUserSpecialPlaylist()
                }
            } else {
                clearCache()
            }
        }
    }

    /**
     * Only refreshes started by the observer are tracked here. Refreshes run from the fetch
     * methods are not.
     */
    private var cacheJob: Job? = null

    /**
     * The observable delegate logs every assignment, including resets to null.
     */
    private var playlistLike by Delegates.observable<NetPlaylist?>(null) { _, _, newValue ->
        CubeLogger.d(TAG, "update playlistLike: ${newValue?.getReadability()}")
    }
    private var playlistDouyinLike by Delegates.observable<NetPlaylist?>(null) { _, _, newValue ->
        CubeLogger.d(TAG, "update playlistDouyinLike: ${newValue?.getReadability()}")
    }

    init {
        CubeLogger.d(TAG, "init")
        // observeForever must be called on the main thread
        coroutineScope.launch(Dispatchers.Main) {
            AccountManager.accountStateLiveData.observeForever(logStateObserver)
        }
    }

    override suspend fun fetchLikePlaylist(): NetPlaylist? {
        if (!isLogin) return null
        return playlistLike
            ?: let {
                cacheUserSpecialPlaylist()
                playlistLike
            }
    }

    override suspend fun fetchDouyinLikePlaylist(): NetPlaylist? {
        if (!isLogin) return null
        return playlistDouyinLike
            ?: let {
                cacheUserSpecialPlaylist()
                playlistDouyinLike
            }
    }

    override val likePlaylist: NetPlaylist?
        get() = playlistLike

    override val douyinLikePlaylist: NetPlaylist?
        get() = playlistDouyinLike

    private suspend fun cacheUserSpecialPlaylist() {
        CubeLogger.d(TAG, "cacheUserSpecialPlaylist()")
        // Only one request is made, with cursor "0" and count 2. No further pages are requested,
        // so a type missing from this result stays null.
        val result = fetchCustomPlaylist("0", 2)
        // Login is checked again after the suspend, so a logout during the request does not refill
        // the cache the observer cleared. If login holds but the result is null, both fields are
        // set to null.
        if(isLogin) {
            val allPlaylist = result?.data?.playlists
            playlistLike = allPlaylist?.firstOrNull {
                it?.baseInfo?.type == NetPlaylistType.LikedSong
            }
            playlistDouyinLike = allPlaylist?.firstOrNull {
                it?.baseInfo?.type == NetPlaylistType.DouyinLikedSong
            }
        }
    }

    private fun clearCache() {
        CubeLogger.d(TAG, "clearCache()")
        playlistLike = null
        playlistDouyinLike = null
    }

    private suspend fun fetchCustomPlaylist(cursor: String, count: Int): GetUserAllPlaylistResult? {
        try {
            CubeLogger.d(TAG, "fetchCustomPlaylist() start")
            // Any error other than cancellation is logged and turned into null, so callers get
            // null rather than an exception.
            val result = playlistService.getAllMyPlaylist(cursor, count).await()
            CubeLogger.d(TAG, "fetchCustomPlaylist() success, requestId: ${result.getReadablity()}")
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            CubeLogger.e(TAG, "fetchCustomPlaylist() error: ${e.message}")
        }
        return null
    }

    private fun NetPlaylist.getReadability() = baseInfo?.let { "NetPlaylist(type=${it.type}, id=${it.id})" }

    /**
     * Builds log text with each playlist's type and id. A playlist without baseInfo shows as null.
     */
    private fun GetUserAllPlaylistResult.getReadablity(): String {
        return "GetUserAllPlaylistResult(requestId=${requestInfo?.requestId}, playlists=${data.playlists?.map { 
            it?.getReadability()
        }})"
    }

    private val isLogin: Boolean
        get() = AccountManager.isLogin()
}
