/*
 * Tells a fragment whether a track, artist, playlist or search item is the one loaded in the
 * player, and whether it is playing, by comparing ids with the player view model's current media
 * and play source. The LiveData getters merge the view model's isPlaying and currentPlaySource
 * streams and rerun a check through a supplier on every emission. The track-loaded getter follows
 * playingMedia instead. The class also inserts a track after the current one on the player thread,
 * builds event contexts that carry search report fields, and routes play-here clicks.
 */
package com.talrabex.music.car.search.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.talrabex.biz.playing.player.queueitem.track.toTrackPlayable
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.search.report.SearchResultReportInfo
import com.talrabex.music.car.search.result.data.UiSearchItem
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.souce.PlaySource
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 提供各Tab的对播放状态的查询，以及Music相关的公有函数
 */
class PlayerHelper(val fragment: Fragment) {
    /**
     * Resolved lazily through the fragment on first use, so the first property or check call needs
     * the fragment attached.
     */
    private val vmPlayer: PlayerCoreViewModel by fragment.viewModels()

    /**
     * Suspends until the player thread reports the insert. It resumes true when insertToNext
     * returns 0 or more and false otherwise. The request info uses an empty id,
     * PlayerRequestType.INSERTED and 0L.
     */
    suspend fun addMusicToNextPlay(track: NetTrack?) = suspendCancellableCoroutine<Boolean> { continuation ->
        val trackItem = track?.toTrackPlayable(
            QueueItemContext(QueueItemRequestInfo("", PlayerRequestType.INSERTED, 0L), null)
        )
        // runResult is null when track is null or gives no playable, and the null check below then
        // completes the call with false.
        val runResult = trackItem?.let { playable ->
            LunaPlayer.getPlayingPlayer().runInPlayerThread {
                val result = it.insertToNext(listOf(playable))
                // This resume runs on the player thread, not on the caller's thread.
                continuation.resume(result >= 0)
            }
        }
        if (runResult == null) {
            // 未能执行时这里也要返回，防止continuation没有返回而造成泄露
            continuation.resume(false)
        }
    }

    fun findEventContext(): EventContext? {
        return fragment.findEventContext()
    }

    /**
     * 在findEventContext返回值的副本上，多加了搜索相关的上报属性
     */
    fun findEventContextWithSearchId(searchResultReportInfo: SearchResultReportInfo?): EventContext {
        val orginEventContext = findEventContext()?.clone()
        // If no context is found, a new one from CREATOR is used, so the result is never null.
        val eventContext = orginEventContext ?: EventContext.CREATOR.create()
        // Without report info, the base context is returned with no search fields set.
        searchResultReportInfo ?: return eventContext
        eventContext.searchId = searchResultReportInfo.searchId
        eventContext.searchMethod = searchResultReportInfo.searchMethod
        eventContext.searchSessionId = searchResultReportInfo.searchSessionId
        eventContext.requestId = searchResultReportInfo.requestId
        return eventContext
    }

    fun getArtistIsPlayingLiveData(artistSupplier: () -> NetArtist?): LiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()
        with(result) {
            // The supplier is called on each emission, so the artist it returns at that moment is
            // checked. No value exists until one of the two sources emits.
            addSource(vmPlayer.isPlaying) { value = isArtistPlaying(artistSupplier.invoke()) }
            addSource(vmPlayer.currentPlaySource) { value = isArtistPlaying(artistSupplier.invoke()) }
        }
        return result
    }

    val currentPlayMediaId: String?
        get() = vmPlayer.playingMedia.value?.queueItemId

    val currentPlaySource: PlaySource?
        get() = vmPlayer.currentPlaySource.value

    val currentPlaySourceId: String?
        get() = currentPlaySource?.rawId

    val currentPlaySourceType: String?
        get() = currentPlaySource?.type

    /**
     * Works like the artist version, but routes the check through isItemSetToPlayer to match the
     * item's kind.
     */
    fun getItemIsPlayingLiveData(itemSupplier: () -> UiSearchItem?): LiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()
        with(result) {
            addSource(vmPlayer.isPlaying) { value = isItemPlaying(itemSupplier.invoke()) }
            addSource(vmPlayer.currentPlaySource) { value = isItemPlaying(itemSupplier.invoke()) }
        }
        return result
    }

    fun getMusicIsPlayingLiveData(trackSupplier: () -> NetTrack?): LiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()
        with(result) {
            addSource(vmPlayer.isPlaying) { value = isMusicPlaying(trackSupplier.invoke()) }
            addSource(vmPlayer.currentPlaySource) { value = isMusicPlaying(trackSupplier.invoke()) }
        }
        return result
    }

    fun getMusicIsSetToPlayerLiveData(trackSupplier: () -> NetTrack?): LiveData<Boolean> {
        // Reacts only to playingMedia changes, so pausing or resuming does not emit here.
        return vmPlayer.playingMedia.map {
            isMusicSetToPlayer(trackSupplier.invoke())
        }
    }

    fun getPlaylistIsPlayingLiveData(playlistSupplier: () -> NetPlaylist?): LiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()
        with(result) {
            addSource(vmPlayer.isPlaying) { value = isPlaylistPlaying(playlistSupplier.invoke()) }
            addSource(vmPlayer.currentPlaySource) { value = isPlaylistPlaying(playlistSupplier.invoke()) }
        }
        return result
    }

    fun handleItemPlayHereClick(item: UiSearchItem, onFirstSetToPlayer: () -> Unit) {
        // An item that is not loaded is left to the caller's callback to start. A loaded item
        // toggles play and pause.
        if (!isItemSetToPlayer(item)) {
            onFirstSetToPlayer.invoke()
        } else {
            vmPlayer.playPause()
        }
    }

    fun isArtistPlaying(artist: NetArtist?): Boolean {
        return isArtistSetToPlayer(artist) && isPlayerPlaying()
    }

    fun isArtistSetToPlayer(artist: NetArtist?): Boolean {
        // The type is compared without case, so "Artist" matches, and the ids are compared
        // exactly.
        return "artist".equals(currentPlaySourceType, true) && currentPlaySourceId.equals(artist?.baseInfo?.id)
    }

    fun isItemPlaying(item: UiSearchItem?): Boolean {
        return isItemSetToPlayer(item) && isPlayerPlaying()
    }

    fun isItemSetToPlayer(item: UiSearchItem?): Boolean {
        // Checked in the order music, artist, playlist, so the first true flag decides the lookup.
        // An item with no flag set counts as not loaded.
        return when {
            item == null -> false
            item.isMusic -> isMusicSetToPlayer(item.musicInfo.track)
            item.isArtist -> isArtistSetToPlayer(item.artistInfo.artist)
            item.isPlaylist -> isPlaylistSetToPlayer(item.playlistInfo.playlist)
            else -> false
        }
    }

    fun isMusicCollected(track: NetTrack?): Boolean {
        // A null track or missing media state counts as not collected.
        return track?.mediaState?.isCollected ?: false
    }

    fun isMusicPlaying(track: NetTrack?): Boolean {
        return isMusicSetToPlayer(track) && isPlayerPlaying()
    }

    fun isMusicSetToPlayer(track: NetTrack?): Boolean {
        // Compares the playing media's queueItemId with the track's own id, so a track counts as
        // loaded only while it is the current queue item.
        return currentPlayMediaId.equals(track?.baseInfo?.id)
    }

    fun isPlayerPlaying(): Boolean {
        // Before isPlaying has any value, the player counts as not playing.
        return vmPlayer.isPlaying.value ?: false
    }

    fun isPlaylistPlaying(playlist: NetPlaylist?): Boolean {
        return isPlaylistSetToPlayer(playlist) && isPlayerPlaying()
    }

    fun isPlaylistSetToPlayer(playlist: NetPlaylist?): Boolean {
        // Same rule as the artist check, with the type "playlist".
        return "playlist".equals(currentPlaySourceType, true) && currentPlaySourceId.equals(playlist?.baseInfo?.id)
    }
}
