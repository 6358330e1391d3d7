/*
 * Backs the "me" home screen with two kinds of data: three fixed entrances (like, history,
 * douyin-like) and a paged list of the user's own playlists. Both come from fetchUserAllPlaylist,
 * which runs the repository call on the IO dispatcher and turns any error into null.
 * loadStableEntranceList fills the shared entrance contents in place and posts them.
 * loadCustomPlaylists drives the FetchPager cursor and either replaces or extends the playlist
 * LiveData. reset clears the pager, the list and every entrance content.
 */
package com.talrabex.music.car.home.me.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.player.queue.history.HistoryPlaySource
import com.talrabex.biz.playing.playlist.result.GetUserAllPlaylistResult
import com.talrabex.music.car.common.ui.paging.FetchPager
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.home.me.adapter.StableEntranceType
import com.talrabex.music.car.home.me.adapter.UiCustomPlaylist
import com.talrabex.music.car.home.me.adapter.UiStableEntrance
import com.talrabex.music.car.home.me.data.StableEntranceContent
import com.talrabex.music.car.home.me.ext.logInfo
import com.talrabex.music.car.home.me.ext.isDouyinLike
import com.talrabex.music.car.home.me.ext.isLike
import com.talrabex.music.car.home.me.ext.toPlaySource
import com.talrabex.music.car.home.me.fetch.CustomPlaylistRepo
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.souce.PlaySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeMePlaylistViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "HomeMePlaylistViewModel"
        const val PAGE_SIZE = 10
    }

    /**
     * Holds the latest custom-playlist load so that a newer call can cancel it. Entrance loads are
     * not tracked here.
     */
    private var fetchJob: Job? = null

    /**
     * Keeps the cursor and hasMore between pages. It starts from cursor "0" and is reset before
     * each first-page load.
     */
    internal val pager by lazy {
        FetchPager("Me_CustomPlaylist", "0")
    }

    /**
     * Fixes the display order of the entrances: index 0 is LIKE, 1 is HISTORY and 2 is
     * DOUYIN_LIKE.
     */
    private val mapStableEntrancePositionToType = mapOf<Int, StableEntranceType>(
            0 to StableEntranceType.LIKE,
            1 to StableEntranceType.HISTORY,
            2 to StableEntranceType.DOUYIN_LIKE
    )

    /**
     * Keeps one UiStableEntrance per type for the life of the ViewModel. Fetching and reset change
     * its content in place, so every list built from this map holds these same objects.
     */
    private val mapStableEntranceTypeToData = mapOf(
            StableEntranceType.LIKE to UiStableEntrance(StableEntranceType.LIKE, StableEntranceContent()),
            StableEntranceType.HISTORY to UiStableEntrance(StableEntranceType.HISTORY, StableEntranceContent()),
            StableEntranceType.DOUYIN_LIKE to UiStableEntrance(StableEntranceType.DOUYIN_LIKE, StableEntranceContent())
    )

    private val _stableEntranceListLiveData = MutableLiveData<List<UiStableEntrance>>()
    val stableEntranceListLiveData: LiveData<List<UiStableEntrance>> = _stableEntranceListLiveData

    internal val _customPlaylistsLiveData = MutableLiveData<List<UiCustomPlaylist>>(emptyList())
    val customPlaylistsLiveData: LiveData<List<UiCustomPlaylist>> = _customPlaylistsLiveData

    val customPlaylists get() = _customPlaylistsLiveData.value ?: emptyList()

    val hasMoreLiveData by lazy { pager.hasMoreLiveData }

    val hasMore get() = pager.hasMore

    /**
     * Builds a new three-item list on each access, in position order. The `!!` operators hold
     * because both maps cover positions 0 to 2 and all three types.
     */
    val stableEntranceList
        get() = List(3) {
            mapStableEntranceTypeToData[mapStableEntrancePositionToType[it]!!]!!
        }

    /**
     * @param eventContext 上报用的事件上下文，会写入本次请求的 requestId
     */
    private suspend fun fetchStableEntranceList(eventContext: EventContext?) {
        // Asks for only the first two playlists, and only these are searched for the like and
        // douyin-like ones. An entry with no match gets an empty ownerId and a null playSource.
        val data = fetchUserAllPlaylist("0", 2)

        // On a failed fetch, data is null, so every entry gets an empty requestId. The history
        // source is still built.
        val requestId = data?.requestInfo?.requestId.orEmpty()
        val list = data?.data?.playlists

        val likePlaylist = list?.firstOrNull { it?.isLike == true }
        val douyinLikePlaylist = list?.firstOrNull { it?.isDouyinLike == true }

        // This is set before any play source below is built from eventContext, so those sources
        // see this request's id.
        eventContext?.requestId = requestId

        mapStableEntranceTypeToData[StableEntranceType.LIKE]?.content?.apply {
            this.requestId = requestId
            this.ownerId = likePlaylist?.baseInfo?.ownerId.orEmpty()
            this.playSource = likePlaylist?.toPlaySource(eventContext)
        }

        mapStableEntranceTypeToData[StableEntranceType.HISTORY]?.content?.apply {
            this.requestId = requestId
            this.playSource = obtainHistoryPlaySource(eventContext)
        }

        mapStableEntranceTypeToData[StableEntranceType.DOUYIN_LIKE]?.content?.apply {
            this.requestId = requestId
            this.ownerId = douyinLikePlaylist?.baseInfo?.ownerId.orEmpty()
            this.playSource = douyinLikePlaylist?.toPlaySource(eventContext)
        }
    }

    /**
     * 拉取用户的全部歌单，失败时返回 null
     */
    internal suspend fun fetchUserAllPlaylist(
            cursor: String,
            count: Int
    ): GetUserAllPlaylistResult? {
        return try {
            CubeLogger.d(
                    TAG,
                    "fetchUserAllPlaylist() start, cursor: $cursor, count: $count"
            )
            // The repository call runs on the IO dispatcher, and its result is returned on the
            // caller's dispatcher.
            val data = withContext(Dispatchers.IO) {
                CustomPlaylistRepo.fetchCustomPlaylist(cursor, count)
            }
            val list = data.data.playlists
            CubeLogger.d(
                    TAG,
                    "fetchUserAllPlaylist() success, size: ${list?.size}"
            )
            data
        } catch (e: Throwable) {
            CubeLogger.e(
                    TAG,
                    "fetchUserAllPlaylist() error: ${e.message}"
            )
            null
        }
    }

    /**
     * 构建历史播放来源，失败时返回 null
     */
    private fun obtainHistoryPlaySource(eventContext: EventContext? = null): PlaySource? {
        // Any error while building the source gives null, which leaves the history entry with no
        // play source.
        return try {
            HistoryPlaySource(
                    eventContext,
                    null,
                    null,
                    null
            ).getPlaySourceBuilder().build()
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * 拉取用户可用的歌单
     */
    fun loadCustomPlaylists(isLoadMore: Boolean, count: Int = PAGE_SIZE) {
        CubeLogger.d(
                TAG,
                "loadCustomPlaylists(), isLoadMore: $isLoadMore, count: $count"
        )
        // A load-more call is dropped once the pager reports no more pages. A first-page load
        // always goes ahead.
        if (isLoadMore && !hasMore) {
            return
        }

        // 取消上一次尚未完成的拉取
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.Main) {
            if (!isLoadMore) {
                // The reset comes before pager.cursor is read below, so a first-page request uses
                // the reset cursor.
                pager.reset()
            }

            val data = fetchUserAllPlaylist(pager.cursor, count)

            val requestId = data?.requestInfo?.requestId.orEmpty()

            // Both early exits return null from run, which sends control to the fallback after the
            // elvis. The closing Unit keeps the fallback from running on success.
            run {
                val myData = data?.data ?: return@run null
                // Cursor and hasMore are updated even when the playlists field turns out to be
                // null.
                pager.onUpdateCursor(myData.nextCursor)
                pager.onUpdateHasMore(myData.hasMore)

                val playlists = myData.playlists ?: return@run null
                // Null, like and douyin-like items are dropped only until the first ordinary
                // playlist appears; after that, every non-null item is kept. This repeats for each
                // page. For example, [like, null, A, douyinLike, B] becomes [A, douyinLike, B].
                var isLikeCollected = false
                val playlistsLastAll = playlists.mapNotNull {
                    if (!isLikeCollected) {
                        // 跳过开头的我喜欢和抖音喜欢歌单
                        if (it == null || it.isLike || it.isDouyinLike) {
                            return@mapNotNull null
                        } else {
                            isLikeCollected = true
                        }
                    }
                    it
                }
                CubeLogger.d(
                        TAG,
                        "AddedCustomPlaylists: ${playlistsLastAll.map { it.logInfo }}"
                )

                // Load-more appends to the current list, and a first-page load replaces it. For
                // example, 10 shown plus 8 new gives 18. Each new item carries this response's
                // requestId.
                _customPlaylistsLiveData.value = (if (isLoadMore) customPlaylists else emptyList())
                    .plus(playlistsLastAll.map {
                        UiCustomPlaylist(requestId, it)
                    })
                Unit
            } ?: run {
                if (!isLoadMore) {
                    _customPlaylistsLiveData.value = emptyList()
                }
                pager.onUpdateCursor(pager.cursor)
                pager.onUpdateHasMore(pager.hasMore)
            }

            CubeLogger.d(
                    TAG,
                    "TotalCustomPlaylists: ${customPlaylists.map { it.playlist?.logInfo }}"
            )
        }
    }

    fun loadStableEntranceList(context: EventContext, callback: ((Boolean) -> Unit)? = null) {
        // This load is not stored in fetchJob, so overlapping calls both write to the shared
        // entrance contents.
        viewModelScope.launch(Dispatchers.Main) {
            fetchStableEntranceList(context)
            _stableEntranceListLiveData.value = stableEntranceList
            // The callback receives the validity of the LIKE entry, which is at position 0.
            callback?.invoke(stableEntranceList[0].content.isValid())
        }
    }

    /**
     * Runs synchronously and does not cancel fetchJob. The cleared entrance contents are not
     * posted to stableEntranceListLiveData.
     */
    fun reset() {
        pager.reset()
        _customPlaylistsLiveData.value = emptyList()
        stableEntranceList.forEach {
            it.content.reset()
        }
    }

}
