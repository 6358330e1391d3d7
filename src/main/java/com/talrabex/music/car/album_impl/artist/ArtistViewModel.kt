/*
 * Loads an artist's details and that artist's tracks page by page for an artist screen, then turns
 * the loaded tracks into an artist play source for playback. fetchArtistDetailWithFirstPageData
 * fetches the details and the first track page on the IO dispatcher, and getArtistTracks fetches
 * each later page. _lastPage holds the paging state (cursor, passthrough map, hasMore). The next
 * request reads it, and so does the queue that playArtistList builds. Each page's tracks are
 * appended to songList.
 */
package com.talrabex.music.car.album_impl.artist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.artist.IArtistService
import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.biz.playing.artist.net.NetGetArtistTracksResponseData
import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySource
import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySourceBuilder
import com.talrabex.biz.playing.player.queueitem.track.toPlayableList
import com.talrabex.music.car.album_impl.BaseAlbumViewModel
import com.talrabex.music.car.player.model.LoadState
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.load.DefaultStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.load.QueueLoadStrategy
import com.talrabex.player.api.queue.load.StartPlayable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class ArtistViewModel : BaseAlbumViewModel() {

    companion object {
        const val TAG = "ArtistViewModel"
    }

    private val _netArtist = MutableLiveData<NetArtist>()

    /**
     * 艺人
     */
    val netArtist: LiveData<NetArtist> = _netArtist

    /**
     * Starts as an empty list so that innerGetArtistTracks can read value with !! and append to
     * it.
     */
    private val _songList = MutableLiveData<List<NetTrack>>(ArrayList())

    /**
     * 艺人曲列表
     */
    val songList: LiveData<List<NetTrack>> = _songList

    private val _pageLoadState = MutableLiveData<LoadState>()
    val pageLoadState: LiveData<LoadState> = _pageLoadState

    /**
     * The Boolean is true when the request was for the first page, which lets observers tell an
     * initial load from a load-more.
     */
    private val _songListLoadState = MutableLiveData<Pair<LoadState, Boolean>>()
    val songListLoadState: LiveData<Pair<LoadState, Boolean>> = _songListLoadState

    /**
     * Null until a track response arrives, and null again if a response carries no data; the next
     * request then starts over with an empty cursor.
     */
    private var _lastPage: NetGetArtistTracksResponseData? = null
    private val artistService: IArtistService = ILunaClient.inst().get(IArtistService::class.java)

    fun fetchArtistDetailWithFirstPageData(artistId: String) {
        CubeLogger.i(TAG, "fetchArtistDetailWithFirstPageData: $artistId")
        _pageLoadState.postValue(LoadState.LOADING_START)

        viewModelScope.launch(Dispatchers.IO) {
            // innerGetArtistTracks catches its own errors, so only a failure in the detail request
            // reaches onFailure. A failed first track page still ends with LOAD_FINISH here and is
            // reported through songListLoadState instead.
            kotlin.runCatching {
                fetchArtistDetail(artistId)
                innerGetArtistTracks(artistId)
            }.onSuccess {
                _pageLoadState.postValue(LoadState.LOAD_FINISH)
            }.onFailure {
                _pageLoadState.postValue(LoadState.LOAD_ERROR)
            }
        }
    }

    private suspend fun fetchArtistDetail(artistId: String) {
        CubeLogger.i(TAG, "fetchArtistDetail artistId: $artistId")
        // If the response or its data is null, nothing is posted and the artist stays unset.
        val artistDetail = artistService.getArtistDetail(artistId).await()?.data
        CubeLogger.i(TAG, "fetchArtistDetail: artistDetail: $artistDetail")
        artistDetail?.artistInfo?.let { artist ->
            _netArtist.postValue(artist)
        }
    }

    fun getArtistTracks(artistId: String, action: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            innerGetArtistTracks(artistId, action)
        }
    }

    private suspend fun innerGetArtistTracks(artistId: String, action: ((Boolean) -> Unit)? = null) {
        // 已明确没有更多数据时不再请求
        if (_lastPage?.hasMore == false) {
            return
        }

        // 标记本次是否为首页请求
        val isFirstPage = _lastPage == null

        // While the page-level load is still running, the first page's LOADING_START is not
        // posted, so observers see only pageLoadState loading; the finish or error below is still
        // posted.
        if (pageLoadStateIsFinished()) {
            _songListLoadState.postValue(LoadState.LOADING_START to isFirstPage)
        }
        runCatching {
            // An empty cursor and an empty passthrough map request the first page.
            val nextCursor = _lastPage?.nextCursor ?: ""
            val sortType = NetArtistSortType.Hot
            val passThrough = _lastPage?.passthrough ?: HashMap()
            val response = artistService.getArtistTracks(artistId, nextCursor, 20, sortType, passThrough).await()
            _lastPage = response?.data
            var requestId = ""
            response?.let {
                requestId = it.getLogId()
            }
            // The log id and time of this response are stored and later passed into
            // QueueItemRequestInfo by playArtistList.
            lastPageRequestId = requestId
            lastPageRequestTime = System.currentTimeMillis()
            response?.data?.tracks?.let {
                // Copies the current list and appends the new page, so 20 loaded tracks plus a
                // page of 20 give a list of 40.
                val tempResult = _songList.value!!.toMutableList()
                tempResult.addAll(it)
                _songList.postValue(tempResult.toList())
            }
            val hasMorePage = _lastPage?.hasMore ?: false
            // The callback runs on the main thread and gets false when the page has no data. If
            // the callback throws, the load counts as failed.
            withContext(Dispatchers.Main) { action?.invoke(hasMorePage) }
        }.onSuccess {
            CubeLogger.d(TAG, "innerGetArtistTracks load success hasMore:${_lastPage?.hasMore}")
            _songListLoadState.postValue(LoadState.LOAD_FINISH to isFirstPage)
        }.onFailure {
            CubeLogger.d(TAG, "innerGetArtistTracks load failed")
            _songListLoadState.postValue(LoadState.LOAD_ERROR to isFirstPage)
            it.printStackTrace()
        }
    }

    /**
     * 当前是否还有页面可加载
     */
    // With no page loaded yet this is true, so paging can start.
    val hasMore: Boolean
        get() = _lastPage?.hasMore ?: true

    /**
     * 当前songList是否为空
     */
    fun isEmptySongList(): Boolean {
        return _songList.value?.isEmpty() ?: true
    }

    /**
     * 当前页面入参是否已经拉取完成
     */
    fun pageLoadStateIsFinished(): Boolean {
        return _pageLoadState.value == LoadState.LOAD_FINISH
    }

    /**
     * 播放艺人曲
     *
     * @param track 试图补充进入播放队列的追加曲，没有就不传
     */
    fun playArtistList(track: NetTrack? = null) {
        val artistId = netArtist.value?.baseInfo?.id
        CubeLogger.d(TAG, "playArtistList artist_id: $artistId")

        // The extra track becomes both the default start provider and the queue's start item, so
        // playback begins from it.
        val appendTrackQueueItem: IQueueItem? = track?.let { convert(it, appendGroupType(eventContext)) }

        val artist = netArtist.value
        val sortType = NetArtistSortType.Hot
        // appendGroupType changes eventContext in place and returns the same object, so every call
        // here sets the same group id and type.
        val artistSourceEventContext = appendGroupType(eventContext)
        val defaultStartProvider =
            appendTrackQueueItem?.let { DefaultStartPlayableProvider(it) }
        val defaultPlayableQueue = songList.value?.toPlayableList(
            QueueItemContext(
                QueueItemRequestInfo(
                    lastPageRequestId,
                    PlayerRequestType.ORIGIN,
                    lastPageRequestTime
                ),
                appendGroupType(eventContext)
            )
        ) ?: arrayListOf()
        // Passes hasMore and the last cursor so that the queue can keep paging past the tracks
        // already loaded in memory.
        val playableQueueEx = PlayableQueue(
            defaultPlayableQueue,
            hasMore,
            _lastPage?.nextCursor,
            null,
            null,
            PlayerDataSource.MEMORY,
            appendTrackQueueItem?.let {
                StartPlayable(it, null, null)
            },
            QueueLoadStrategy.Default,
            null
        )
        val artistPlaySource =
            ArtistPlaySource(artist, sortType, null, artistSourceEventContext, defaultStartProvider, playableQueueEx)

        ArtistPlaySourceBuilder(artistPlaySource).build().let {
            playSongList(it)
        }
    }

    /**
     * Returns null when eventContext is null; otherwise sets the artist id as the group id and
     * ARTIST_USER as the group type.
     */
    private fun appendGroupType(eventContext: EventContext?) =
        eventContext?.apply {
            this.groupId = netArtist.value?.baseInfo?.id
            this.groupType = GroupType.ARTIST_USER
        }
}
