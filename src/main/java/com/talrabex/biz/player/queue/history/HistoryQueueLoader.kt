/*
 * Loads the listening-history queue one page at a time from the profile service's recent-play
 * request, sized by LimitedQueueRequestQueueItemCntConfig. Each response is reduced to its track
 * entities and turned into a PlayableQueue tagged with the response log id and the current server
 * time. Paging runs forward only: next cursor and has-more come from the response, while the
 * previous side is always closed. Failures inside the request stream become queue load errors
 * marked as server-sourced, but a missing profile service fails with a plain exception.
 */
package com.talrabex.biz.player.queue.history

import com.talrabex.biz.player.queue.LimitedQueueRequestQueueItemCntConfig
import com.talrabex.biz.playing.player.queue.history.HistoryPlaySource
import com.talrabex.biz.playing.player.queue.toPlayableQueue
import com.talrabex.biz.playing.player.queueitem.track.toPlayableList
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.common.arch.error.toQueueLoadError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.load.IQueueLoaderParams
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerContext
import com.talrabex.player.api.queue.load.PlayerDataSource

import io.reactivex.Observable
import io.reactivex.Single

class HistoryQueueLoader(override val playSource: HistoryPlaySource,
                         override val queueLoaderParams: IQueueLoaderParams?)
    : IPlayQueueLoader<HistoryPlaySource> {

    private val mLogger = HostLogger("HistoryQueueLoader", "HistoryQueueLoader")

    /**
     * isFirst, playerContext, mode and extra are unused here; only cursor shapes the request, so a
     * first load and a later one differ only by the cursor passed in.
     */
    override fun loadPlayableQueue(isFirst: Boolean,
                                   cursor: String?,
                                   playerContext: PlayerContext?,
                                   mode: LoadMoreMode, extra: Any?): Observable<PlayableQueue> {
        val profileService = getProfileService() ?: return Observable.error(Exception("profileService is null"))
        val errorSource = PlayerDataSource.SERVER
        return profileService.getMyRecentPlayMedia(cursor = cursor,count = LimitedQueueRequestQueueItemCntConfig.value(),
         NetItemName.TRACK, playSource.scene)
            .map {
                mLogger.i("loadMorePlayableQueue, requestInfo = ${it.requestInfo}, count = ${it.data?.media?.size}")
                // A response without data fails the page; this throw inside map becomes a stream
                // error that onErrorResumeNext then wraps.
                val resp = it.data ?: throw Exception("getMyRecentPlayMedia data is null")
                // Null entries and entries without a track entity are dropped, so 20 items with 3
                // non-track entries give 17 tracks; a null media list gives an empty queue, not an
                // error.
                val trackList = resp.media?.mapNotNull {  it?.media?.trackEntity } ?: emptyList()
                val queueRequestInfo = QueueItemRequestInfo(
                    it.getLogId(),
                    PlayerRequestType.ORIGIN,
                    ServerTimeSynchronizer.getServerUTCMillis()
                )
                trackList.toPlayableList(QueueItemContext(queueRequestInfo,playSource.eventContext)).toPlayableQueue(
                    dataSource = PlayerDataSource.SERVER,
                            nextHasMore = resp.hasMore,
                            nextCursor = resp.nextCursor,
                            prevHasMore = false,
                            prevCursor = null)
            }.onErrorResumeNext { e: Throwable -> Observable.error<PlayableQueue>(e.toQueueLoadError(errorSource)) }
    }
}
