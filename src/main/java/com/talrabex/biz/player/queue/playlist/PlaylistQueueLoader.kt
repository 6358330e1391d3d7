/*
 * Loads a playlist's tracks from the server one page at a time and turns each page into a
 * PlayableQueue. The request goes through the PlaylistRepo user plugin, and
 * LimitedQueueRequestQueueItemCntConfig sets the page size. Each track is tagged with the
 * response's log id, the server time and an event context. Failures surface as queue-load errors
 * tagged SERVER.
 */
package com.talrabex.biz.player.queue.playlist

import com.talrabex.biz.player.queue.LimitedQueueRequestQueueItemCntConfig
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.biz.playing.player.queue.toPlayableQueue
import com.talrabex.biz.playing.player.queueitem.track.toPlayableList
import com.talrabex.biz.playlist.repo.PlaylistRepo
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
import io.reactivex.functions.Function

class PlaylistQueueLoader(
    override val playSource: PlaylistPlaySource,
    override val queueLoaderParams: LunaQueueLoaderParams
) : IPlayQueueLoader<PlaylistPlaySource> {

    private val mLogger = HostLogger(TAG, TAG)

    /**
     * Only the playlist and the cursor shape the request; isFirst, playerContext, mode and extra
     * do not change it.
     */
    override fun loadPlayableQueue(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        mode: LoadMoreMode,
        extra: Any?
    ): Observable<PlayableQueue> {
        // Both guards fail the Observable instead of throwing, so callers see the problem through
        // onError and no request is sent.
        val playlist = playSource.playlist ?: return Observable.error(Exception("playlist is null"))
        val plugin = UserLifecyclePluginStore.getPlugin(PlaylistRepo::class.java)
            ?: return Observable.error(Exception("PlaylistRepo is null"))
        // The detail call is a Single, so each call emits at most one queue. Errors from the
        // request or from the mapping step below are converted by toQueueLoadError.
        return plugin
            .getPlaylistDetail(playlist, cursor, LimitedQueueRequestQueueItemCntConfig.value())
            .map { response ->
                mLogger.i("loadMorePlayableQueue, response = $response, count = ${response.data?.mediaEntities?.size}")
                // A response without data is treated as a failure, not as an empty page.
                val netPlaylist = response.data ?: throw Exception("getPlaylistDetail $playlist data is null")
                // Null entities and entities with no track are dropped. For example, three
                // entities where one has no track give two items, and a null list gives an empty
                // queue.
                val tracks = netPlaylist.mediaEntities?.mapNotNull { it?.trackEntity } ?: emptyList()
                // Every track in this page shares one request info, stamped with
                // server-synchronised UTC time when the response is mapped.
                val requestInfo = QueueItemRequestInfo(response.logId, PlayerRequestType.ORIGIN, ServerTimeSynchronizer.getServerUTCMillis())
                // The source's own event context is used if present. Otherwise a new one groups
                // the tracks under this playlist's id as a PLAYLIST group.
                val eventContext = playSource.eventContext
                    ?: EventContext.create().also {
                        it.groupId = playlist.baseInfo?.id
                        it.groupType = GroupType.PLAYLIST
                    }
                // hasMore and nextCursor are copied from the response, so the next call can resume
                // from that cursor.
                tracks.toPlayableList(QueueItemContext(requestInfo, eventContext))
                    .toPlayableQueue(PlayerDataSource.SERVER, netPlaylist.hasMore, netPlaylist.nextCursor, false, null)
            }
            .onErrorResumeNext(Function { e: Throwable ->
                Single.error<PlayableQueue>(e.toQueueLoadError(PlayerDataSource.SERVER))
            }).toObservable()
    }

    companion object {

        private const val TAG = "PlaylistQueueLoader"
    }
}
