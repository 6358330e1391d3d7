/*
 * Loads one page of an artist's tracks from the server and turns it into a playable queue tagged
 * with request and event context. The passthrough from each response is stored back on the play
 * source, so pages share that state and should be requested in order.
 */
package com.talrabex.biz.player.queue.artist

import com.talrabex.biz.artist.repo.ArtistRepo
import com.talrabex.biz.player.queue.LimitedQueueRequestQueueItemCntConfig
import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySource
import com.talrabex.biz.playing.player.queue.toPlayableQueue
import com.talrabex.biz.playing.player.queueitem.track.toPlayableList
import com.talrabex.music.common.arch.error.toQueueLoadError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerContext
import com.talrabex.player.api.queue.load.PlayerDataSource

import io.reactivex.Observable
import io.reactivex.Single

class ArtistQueueLoader(
    override val playSource: ArtistPlaySource,
    override val queueLoaderParams: LunaQueueLoaderParams
) : IPlayQueueLoader<ArtistPlaySource> {
    private val mLogger = HostLogger("ArtistQueueLoader", "ArtistQueueLoader")

    override fun loadPlayableQueue(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        mode: LoadMoreMode,
        extra: Any?
    ): Observable<PlayableQueue> {
        // If the artist or the repo plugin below is missing, the call fails at once with a plain
        // Exception, which skips the error conversion at the end.
        val artistRepo = playSource.artist ?: return Observable.error(Exception("artist is null"))
        val repo = UserLifecyclePluginStore.getPlugin(ArtistRepo::class.java)
            ?: return Observable.error(Exception("ArtistRepo is null"))
        // A missing base info or id does not stop the request, because the id falls back to an
        // empty string.
        val artistId = artistRepo.baseInfo?.id ?: ""
        // The page size is read from config on every call, not fixed per loader.
        val limit = LimitedQueueRequestQueueItemCntConfig.value()
        // The sort type defaults to Hot when the play source has none.
        return repo.getArtistTracks(
            artistId,
            cursor,
            limit,
            playSource.sortType ?: NetArtistSortType.Hot,
            playSource.passthrough
        )
            .map {
                mLogger.i("loadMorePlayableQueue, response = $it, count = ${it.data?.tracks?.size}")
                // Null data throws inside map, so it reaches onErrorResumeNext and is converted
                // like a failed request.
                val data = it.data ?: throw Exception("getArtistTracks $artistRepo data is null")
                val playables = data.tracks ?: emptyList()
                // Overwrites the stored passthrough, even with null, so the next page request
                // carries this response's value.
                playSource.passthrough = data.passthrough
                //转换为PlayableList，同时绑定关联信息
                val extra = QueueItemContext(
                    QueueItemRequestInfo(
                        it.logId,
                        PlayerRequestType.ORIGIN,
                        ServerTimeSynchronizer.getServerUTCMillis()
                    ), playSource.eventContext
                        ?: EventContext.CREATOR.create().also { event ->
                            event.groupId = playSource.artist?.baseInfo?.id
                            // If the play source has no event context, a fresh one is built for
                            // each response that groups items under the artist id.
                            event.groupType = GroupType.ARTIST
                        }
                )
                //转换为PlayableQueue对象返回
                playables.toPlayableList(extra).toPlayableQueue(
                    PlayerDataSource.SERVER,
                    data.hasMore, data.nextCursor, null, null
                )
            }.onErrorResumeNext {
                // Any failure from the request or the mapping becomes a queue load error tagged
                // with the server data source, and the Single then becomes a one-item Observable.
                Single.error(it.toQueueLoadError(PlayerDataSource.SERVER))
            }.toObservable()
    }
}
