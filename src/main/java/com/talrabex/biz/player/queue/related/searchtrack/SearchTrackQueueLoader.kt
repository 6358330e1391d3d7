/*
 * Builds the play queue for tracks started from search results. loadPlayableQueue picks a path by
 * isFirst. The first load turns the play source's own track list into an in-memory queue and needs
 * no network call. Each later load asks RelatedRepo for related media, seeded by those tracks,
 * their artists and the search query. mRequestCount is shared by successive load-more calls and
 * goes up by one after each successful response. Errors from either path are rewrapped as queue
 * load errors tagged with the matching data source.
 */
package com.talrabex.biz.player.queue.related.searchtrack

import com.talrabex.biz.player.queue.dailymix.toQueueItemList
import com.talrabex.biz.player.queue.related.net.NetRelatedScene
import com.talrabex.biz.player.queue.related.repo.RelatedRepo
import com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySource
import com.talrabex.biz.playing.player.queue.toPlayableQueue
import com.talrabex.biz.playing.player.queueitem.track.toTrackPlayable
import com.talrabex.music.common.arch.error.toQueueLoadError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.media.NetMediaBrief
import com.talrabex.music.common.idl.entity.track.artistIdList
import com.talrabex.music.common.idl.player.queueitem.BasePlayable
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.common.idl.tea.LunaSubScene
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerContext
import com.talrabex.player.api.queue.load.PlayerDataSource
import io.reactivex.Observable

/**
 *  搜索歌曲 loader
 */
class SearchTrackQueueLoader(
    override val playSource: SearchTrackPlaySource,
    override val queueLoaderParams: LunaQueueLoaderParams
) : IPlayQueueLoader<SearchTrackPlaySource> {

    /**
     * Logs only the load-more response, tagged with the companion TAG and the class name.
     */
    private val mLogger = HostLogger(TAG, SearchTrackQueueLoader::class.java.simpleName)

    /**
     *  第一次加载
     */
    private fun loadFirstPlayableQueue(): Observable<PlayableQueue> {
        // A null track list fails the load. An empty list still yields an empty queue.
        val srcTrackList = playSource.trackList ?: return Observable.error(Exception("track is null"))
        // 构建 eventContext, 替换 scene 为 SEARCH，requestId 继承原来的 id
        val eventContext = playSource.eventContext?.clone(newScene = LunaSubScene.SEARCH)
        // Without an event context, the request id falls back to the empty literal here.
        val requestInfo = QueueItemRequestInfo(eventContext?.requestId ?: "", PlayerRequestType.ORIGIN)
        val queueItemContext = QueueItemContext(requestInfo, eventContext)
        val itemList = mutableListOf<BasePlayable>()
        srcTrackList.forEach { track ->
            itemList += track.toTrackPlayable(queueItemContext).apply {
                feedRelatedItems = this@SearchTrackQueueLoader.playSource.searchRelatedItemList
            }
        }
        // Marked MEMORY because the items come from the play source, not a request. True fills the
        // slot where the load-more path passes the response's hasMore.
        return Observable.just(itemList.toPlayableQueue(PlayerDataSource.MEMORY, true, null, null, null))
    }

    /**
     * Sent with each related request and increased only in doOnNext after a response. A failed
     * request leaves it unchanged, so a retry reuses the same value: 1 for the first load-more,
     * then 2, and so on.
     */
    private var mRequestCount = 1

    /**
     *  二次
     */
    private fun loadMorePlayableQueue(): Observable<PlayableQueue> {

        val srcTrackList = playSource.trackList ?: return Observable.error(Exception("track is null"))
        // Fails the load when no RelatedRepo plugin is registered for the current user.
        val relatedRepo = UserLifecyclePluginStore.getPlugin(RelatedRepo::class.java)
                ?: return Observable.error(Exception("RelatedRepo is null"))

        // Each list emitted by the dedup provider triggers one related request. If the provider or
        // its result is null, the elvis branch below fails with IllegalArgumentException.
        return queueLoaderParams.recommendDeduplicateMediaProvider?.invoke()?.flatMap { removePlayedMediaList ->
            val feedItemList = srcTrackList.map { NetMediaBrief(it.baseInfo?.id, NetItemName.TRACK) }
            // Artist ids from all tracks are joined without removing duplicates, and null lists
            // are skipped. For example, tracks with [a] and [a, b] give [a, a, b].
            val feedArtistIdList = mutableListOf<String>().also {
                srcTrackList.forEach { track ->
                    it += track.artistIdList ?: emptyList()
                }
            }
            relatedRepo.getFeedRelatedMediaResponse(
                removePlayedMediaList,
                feedItemList,
                feedArtistIdList,
                NetRelatedScene.SEARCH,
                mRequestCount,
                playSource.searchClickTime,
                playSource.searchQuery,
                playSource.searchRelatedInfo
            ).map { response ->
                mLogger.i("loadMorePlayableQueue, success, response: $response, count: ${response.data?.items?.size}, ")
                // 构建QueueItemContext
                val itemRequestInfo = QueueItemRequestInfo(
                    response.logId,
                    PlayerRequestType.ORIGIN,
                    ServerTimeSynchronizer.getServerUTCMillis()
                )
                // Without a play-source context, a new one is grouped by the first track's id as
                // type TRACK.
                val itemEventContext = playSource.eventContext ?: EventContext.CREATOR.create().apply {
                    groupId = playSource.trackList?.firstOrNull()?.baseInfo?.id
                    groupType = GroupType.TRACK
                }
                val itemContext = QueueItemContext(itemRequestInfo, itemEventContext)
                // Missing data or items give an empty queue, and a missing hasMore counts as true,
                // so loading more can still be requested.
                val itemList = response.data?.items?.toQueueItemList(itemContext) ?: emptyList()
                itemList.toPlayableQueue(PlayerDataSource.SERVER, response.data?.hasMore ?: true, null, null, null)
            }.doOnNext { mRequestCount++ }
        } ?: run {
            Observable.error(IllegalArgumentException("recQueueDeduplicateMediaProvider is null"))
        }
    }


    /**
     * The MEMORY or SERVER tag on the error shows which path failed.
     */
    override fun loadPlayableQueue(isFirst: Boolean, cursor: String?, playerContext: PlayerContext?, mode: LoadMoreMode, extra: Any?): Observable<PlayableQueue> {

        return if (isFirst) {
            loadFirstPlayableQueue().onErrorResumeNext { it: Throwable ->
                Observable.error(it.toQueueLoadError(PlayerDataSource.MEMORY))
            }
        } else {
            loadMorePlayableQueue().onErrorResumeNext { it: Throwable ->
                Observable.error(it.toQueueLoadError(PlayerDataSource.SERVER))
            }
        }
    }

    /**
     * TAG is the first HostLogger argument.
     */
    companion object {
        private const val TAG = "SearchTrackQueueLoader"
    }
}
