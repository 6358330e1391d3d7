/*
 * Loads a playlist's tracks page by page, either from the user's recent-play history or from the
 * playlist detail service, and builds a player play source from what has been loaded. Each load
 * runs on the IO dispatcher, reads the stored last page's cursor, appends the new media to
 * songList, stores the new page, and posts LOADING_START and then LOAD_FINISH or LOAD_ERROR paired
 * with a first-page flag. The stored last page decides both whether another page is fetched and
 * the hasMore/nextCursor handed to the player queue. Playback should follow loading, since the
 * play sources are built from the songList, netPlayList and request info gathered so far.
 */
package com.talrabex.music.car.album_impl.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.player.queue.history.HistoryPlaySource
import com.talrabex.biz.playing.player.queue.history.HistoryPlaySourceBuilder
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySourceBuilder
import com.talrabex.biz.playing.player.queueitem.track.toPlayableList
import com.talrabex.biz.playing.playlist.IPlaylistService
import com.talrabex.biz.playing.playlist.net.NetGetPlaylistDetailResponseData
import com.talrabex.biz.profile.IProfileService
import com.talrabex.biz.profile.net.NetGetRecentPlayedResponseData
import com.talrabex.music.car.album_api.PlaylistType
import com.talrabex.music.car.album_impl.BaseAlbumViewModel
import com.talrabex.music.car.album_impl.ImageUrlParseUtil
import com.talrabex.music.car.player.model.LoadState
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.media.NetMediaEntity
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queue.CachedQueueStatus
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.profile.NetRecentPlayedScene
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.load.DefaultStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.load.QueueLoadStrategy
import com.talrabex.player.api.queue.load.StartPlayable
import com.talrabex.player.api.queue.souce.PlaySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.withContext

class PlayListViewModel : BaseAlbumViewModel() {

    /**
     * Last history page received, or null before any page. Its nextCursor feeds the next request
     * and its hasMore == false stops further loads.
     */
    private var _lastPageOfHistory: NetGetRecentPlayedResponseData? = null

    /**
     * Keeps the public hasMore flag in step with the stored page; a null page counts as no more
     * data.
     */
    private fun setLastPageOfHistory(lastPageOfHistoryValue: NetGetRecentPlayedResponseData?) {
        _lastPageOfHistory = lastPageOfHistoryValue
        hasMore = lastPageOfHistoryValue?.hasMore ?: false
    }

    /**
     * Last playlist-detail page, used the same way as the history page but for liked, collected or
     * other playlist types.
     */
    private var _lastPageOfLikeCollect: NetGetPlaylistDetailResponseData? = null

    private fun setLastPageOfLikeCollect(lastPageOfLikeCollectValue: NetGetPlaylistDetailResponseData?) {
        _lastPageOfLikeCollect = lastPageOfLikeCollectValue
        hasMore = lastPageOfLikeCollectValue?.hasMore ?: false
    }

    /**
     * Written by both page setters, so it reflects whichever page type was stored last.
     */
    var hasMore = false
    /**
     * Set from the first detail response that carries a playlist; read for header info, the play
     * source and the group id in event contexts.
     */
    private var netPlayList: NetPlaylist? = null

    private val _playListInfo = MutableLiveData<PlayListInfoModel?>()
    val playListInfo: LiveData<PlayListInfoModel?> = _playListInfo

    /**
     * Starts as an empty list, so reading value before appending does not hit null on the first
     * page.
     */
    private val _songList = MutableLiveData<List<NetMediaEntity>>(mutableListOf())
    val songList: LiveData<List<NetMediaEntity>> = _songList

    /**
     * The Boolean is true when the load is for the first page (no page stored yet), letting
     * observers tell an initial load from a load-more.
     */
    private val _pageLoadState = MutableLiveData<Pair<LoadState, Boolean>>()
    val pageLoadState: LiveData<Pair<LoadState, Boolean>> = _pageLoadState

    private val playListService = ILunaClient.inst().get(IPlaylistService::class.java)
    private val profileService = ILunaClient.inst().get(IProfileService::class.java)
    /**
     * Routes to the history loader when the type equals PlaylistType.HistoryPlaySong.value; every
     * other type goes to the playlist detail loader. The callback gets the stored page's hasMore
     * after a successful load.
     */
    fun getPlayListDetailByPlayListType(
        playlistId: String, userId: String?, playListType: Int, action: ((hasMore: Boolean) -> Unit)? = null) {
        if (playListType == PlaylistType.HistoryPlaySong.value) {
            getPlayListDetailOfHistory(playlistId, action)
        } else {
            getPlayListDetailOfLikeCollect(playlistId, userId, playListType, action)
        }
    }

    /**
     * A null value also counts as empty.
     */
    fun isEmptySongList() = _songList.value?.isEmpty() ?: true


    /**
     * Uses the same type test as the loaders, so the play source matches the data that was loaded.
     */
    fun playSongListByType(playListType: Int, startPlayable: NetTrack? = null) {
        playSongList(
            if (playListType == PlaylistType.HistoryPlaySong.value) {
                buildHistoryPlaySource(startPlayable)
            } else {
                buildPlaylistPlaySource(startPlayable)
            }
        )
    }


    private fun getPlayListDetailOfHistory(playListId: String,
                                           action: ((hasMore: Boolean) -> Unit)? = null) {
        CubeLogger.i(TAG, "getPlayListDetailOfHistory playlistId: $playListId")
        viewModelScope.launch(Dispatchers.IO) {
            //如果没有更多数据, 不再触发数据加载
            if(_lastPageOfHistory?.hasMore == false) return@launch
            val isFirst = _lastPageOfHistory == null
            _pageLoadState.postValue(LoadState.LOADING_START to isFirst)
            try {
                val result = profileService.getMyRecentPlayMedia(
                    cursor = _lastPageOfHistory?.nextCursor ?: "",
                    count = PAGE_COUNT,
                    mediaType = NetItemName.ALL,
                scene = NetRecentPlayedScene.RecentPlayedSceneMeTab).awaitFirstOrNull()
                // Stored before the list is updated, so hasMore and the cursor already describe
                // this page when the callback runs.
                setLastPageOfHistory(result?.data)
                lastPageRequestId = result?.getRequestInfo()?.requestId ?: ""
                lastPageRequestTime = result?.getRequestInfo()?.requestTime ?: System.currentTimeMillis()
                // Entries whose media is null are dropped.
                val medias = result?.data?.media?.mapNotNull { it.media }
                if (medias != null) {
                    // The current list is copied, extended and posted as a new list, so already
                    // loaded items stay first and observers receive a fresh instance.
                    val totalList = _songList.value!!.toMutableList()
                    totalList.addAll(medias)
                    _songList.postValue(totalList.toList())
                }
                // The header cover comes from the first track of this page, passed through
                // parseUrlOriginal; a missing cover becomes "".
                val coverUrl = medias?.firstOrNull()?.trackEntity?.displayInfo?.coverUrl?.let {
                    ImageUrlParseUtil.parseUrlOriginal(it)
                }
                // The header uses a fixed title and an empty description and is only posted while
                // no header value is set.
                if (_playListInfo.value == null) _playListInfo.postValue(PlayListInfoModel("历史播放", "", coverUrl ?: ""))
                // The callback runs on the main thread, before LOAD_FINISH is posted.
                withContext(Dispatchers.Main) { action?.invoke(_lastPageOfHistory?.hasMore ?: false) }
                _pageLoadState.postValue(LoadState.LOAD_FINISH to isFirst)
            } catch (exception: Throwable) {
                _pageLoadState.postValue(LoadState.LOAD_ERROR to isFirst)
                // Any failure, including one thrown by the request or await, ends in LOAD_ERROR
                // with the same first-page flag.
                exception.printStackTrace()
            }
        }
    }

    private fun getPlayListDetailOfLikeCollect(
        playlistId: String,
        userId: String?, type: Int,
        action: ((hasMore: Boolean) -> Unit)? = null
    ) {
        CubeLogger.i(TAG, "getPlayListDetailOfLikeCollect playlistId: $playlistId")
        viewModelScope.launch(Dispatchers.IO) {
            //如果没有更多数据, 不再触发数据加载
            if (_lastPageOfLikeCollect?.hasMore == false) return@launch
            val isFirst = _lastPageOfLikeCollect == null
            _pageLoadState.postValue(LoadState.LOADING_START to isFirst)
            try {
                // convertNetPlayListType runs inside this try, so an unknown type number throws
                // here and is reported as LOAD_ERROR rather than crashing the coroutine.
                val result = playListService.getPlayListDetail(playlistId,
                    _lastPageOfLikeCollect?.nextCursor ?: "", PAGE_COUNT,
                    userId, convertNetPlayListType(type)).await()
                val data = result?.data
                setLastPageOfLikeCollect(data)
                lastPageRequestId = result?.getRequestInfo()?.requestId ?: ""
                lastPageRequestTime = result?.getRequestInfo()?.requestTime ?: System.currentTimeMillis()
                // netPlayList is captured only while no header has been set and the reply includes
                // a playlist.
                if (_playListInfo.value == null && data?.playlist != null) {
                    netPlayList = data.playlist
                    val title = netPlayList?.baseInfo?.title; val desc = netPlayList?.baseInfo?.desc
                    val coverUrl = netPlayList?.displayInfo?.urlCover?.let {
                        ImageUrlParseUtil.parseUrlOriginal(it)
                    }
                    _playListInfo.postValue(PlayListInfoModel(title ?: "", desc ?: "", coverUrl ?: ""))
                }
                // Runs for every page that has a media list, appending the non-null entities and
                // reposting the header from netPlayList; with no captured playlist, the header has
                // empty strings.
                data?.mediaEntities?.run {
                    val totalList = _songList.value!!.toMutableList()
                    totalList.addAll(this.filterNotNull())
                    _songList.postValue(totalList.toList())
                    val title = netPlayList?.baseInfo?.title; val desc = netPlayList?.baseInfo?.desc
                    val coverUrl = netPlayList?.displayInfo?.urlCover?.let {
                        ImageUrlParseUtil.parseUrlOriginal(it)
                    }
                    _playListInfo.postValue(PlayListInfoModel(title ?: "", desc ?: "", coverUrl ?: ""))
                }
                // Passes false when the reply carried no data, because the stored page is then
                // null.
                withContext(Dispatchers.Main) { action?.invoke(_lastPageOfLikeCollect?.hasMore ?: false) }
                _pageLoadState.postValue(LoadState.LOAD_FINISH to isFirst)
            } catch (exception: Throwable) {
                _pageLoadState.postValue(LoadState.LOAD_ERROR to isFirst)
                exception.printStackTrace()
            }
        }

    }

    private fun buildPlaylistPlaySource(startPlayable: NetTrack? = null): PlaySource {
        val playlistId = netPlayList?.baseInfo?.id
        CubeLogger.d(TAG, "buildPlaylistPlaySource playlist_id: $playlistId")
        // The start track is converted with the playlist-grouped event context, matching the
        // context given to the queued items.
        val startItem = startPlayable?.let { convert(it, appendGroupType(eventContext)) }

        return PlaylistPlaySourceBuilder(PlaylistPlaySource(
            playlist = netPlayList,
            loadedQueue = PlayableQueue(
                playableList = songList.value?.mapNotNull {
                    it.trackEntity
                }?.toPlayableList(queueContext = QueueItemContext(QueueItemRequestInfo(
                    requestId = lastPageRequestId,
                    requestType = PlayerRequestType.ORIGIN,
                    requestTime = lastPageRequestTime
                ),
                eventContext = appendGroupType(eventContext))
                ) ?: arrayListOf(),
                nextHasMore = _lastPageOfLikeCollect?.hasMore ?: false,
                nextCursor = _lastPageOfLikeCollect?.nextCursor,
                dataSource = PlayerDataSource.MEMORY,

                startPlayable = if (startItem != null) StartPlayable(startItem, null, null) else null,
                loadStrategy = QueueLoadStrategy.Default
            ),
            eventContext = appendGroupType(eventContext),
            startPlayableProvider = startItem?.let {
                // A provider is given only when a start track was passed; otherwise both
                // startPlayable and the provider are null.
                DefaultStartPlayableProvider(it)
            }
        )).build()
    }


    /**
     * Works on the result of eventContext.clone() and sets the playlist id and GroupType.PLAYLIST
     * on it; a null context gives null.
     */
    private fun appendGroupType(eventContext: EventContext?): EventContext? = eventContext?.clone()?.apply {
        groupId = this@PlayListViewModel.netPlayList?.baseInfo?.id
        groupType = GroupType.PLAYLIST
    }

    private fun buildHistoryPlaySource(startPlayable: NetTrack? = null): PlaySource {
        // History playback uses eventContext as it is, without the playlist group fields.
        val startItem = startPlayable?.let { convert(it, eventContext) }

        return HistoryPlaySourceBuilder(HistoryPlaySource(
            eventContext = eventContext,
            startPlayableProvider = startItem?.let {
                DefaultStartPlayableProvider(it)
            },
            loadedQueue = PlayableQueue(
                playableList = songList.value?.mapNotNull {
                      it.trackEntity
                }?.toPlayableList(queueContext = QueueItemContext(QueueItemRequestInfo(
                    requestId = lastPageRequestId,
                    requestType = PlayerRequestType.ORIGIN,
                    requestTime = lastPageRequestTime
                ),
                eventContext = eventContext)
                ) ?: arrayListOf(),
                nextHasMore = _lastPageOfHistory?.hasMore ?: false,
                nextCursor = _lastPageOfHistory?.nextCursor,
                dataSource = PlayerDataSource.MEMORY,

                startPlayable = startItem?.let { StartPlayable(it, null, null) },
                loadStrategy = QueueLoadStrategy.Default
            ),
            startTime = null,
            cachedQueueStatus = CachedQueueStatus.DISABLE_CACHED_QUEUE)
        ).build()
    }


    private fun convertNetPlayListType(playListType: Int): NetPlaylistType {
        // NetPlaylistType.of returns a nullable value; a number it does not map makes this throw a
        // NullPointerException.
        return NetPlaylistType.of(playListType)!!
    }



    companion object {
        /**
         * Number of items requested per page from both services.
         */
        const val PAGE_COUNT = 50
        const val TAG = "PlayListViewModel"
    }

}
