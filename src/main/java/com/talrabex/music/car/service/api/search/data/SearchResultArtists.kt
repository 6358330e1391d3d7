/*
 * Artist search result that builds a playable source for one chosen artist. convertPlaySource
 * returns null when data is null or the index is out of range. Otherwise it tags an event context
 * with the artist id, the ARTIST_USER group type and this result's request id. It then wraps the
 * artist in an ArtistPlaySource and passes that through its builder.
 */
package com.talrabex.music.car.service.api.search.data

import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySource
import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySourceBuilder
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.player.api.queue.souce.PlaySource

data class SearchResultArtists(
    override val searchRelateInfo: String?,
    override val requestId: String?,
    override val data: List<NetArtist>?
) : ISearchData<NetArtist> {
    override fun convertPlaySource(index: Int, extras: Map<String, Any>?): PlaySource? {
        // getOrNull turns a negative or too-large index into null instead of throwing; for
        // example, index 3 on a two-item list gives null.
        val item = data?.getOrNull(index)
        return if (item != null) {
            val context = EventContext.CREATOR.create().apply {
                this.groupId = item.baseInfo?.id
                this.groupType = GroupType.ARTIST_USER
                this.requestId = this@SearchResultArtists.requestId
            }
            // Only the artist and the event context carry data into the source; its other
            // arguments are null or an empty map.
            val source = ArtistPlaySource(
                item,
                null,
                emptyMap(),
                context,
                null,
            )
            ArtistPlaySourceBuilder(source).build()
        } else {
            null
        }
    }
}
