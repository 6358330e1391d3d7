/*
 * Playlist search result that turns the playlist at a given index into a PlaySource. The playlist
 * is looked up without throwing, then tagged in a fresh event context with its id, the PLAYLIST
 * group type and this result's request id. It is then wrapped in a PlaylistPlaySource and finished
 * by its builder.
 */
package com.talrabex.music.car.service.api.search.data

import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySourceBuilder
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.player.api.queue.souce.PlaySource

data class SearchResultPlaylists(
    override val searchRelateInfo: String?,
    override val requestId: String?,
    override val data:List<NetPlaylist>?
):ISearchData<NetPlaylist>{
    override fun convertPlaySource(index: Int, extras: Map<String, Any>?): PlaySource? {
        // A null data list, or an index outside it, makes the whole let chain return null.
        return data?.getOrNull(index)?.let {
            val context = EventContext.CREATOR.create().apply {
                groupId = it.baseInfo?.id
                groupType = GroupType.PLAYLIST
                requestId = this@SearchResultPlaylists.requestId
            }
            // No loaded queue or start provider is passed, so the builder gets only the playlist
            // and its event context.
            val source = PlaylistPlaySource(
                playlist = it,
                loadedQueue = null,
                eventContext = context,
                startPlayableProvider = null
            )
            PlaylistPlaySourceBuilder(source).build()
        }
    }

}
