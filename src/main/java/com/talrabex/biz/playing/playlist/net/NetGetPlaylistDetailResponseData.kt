/*
 * One page of a playlist's contents as parsed by Gson: the playlist, its media entities (list and
 * elements nullable) and has_more and next_cursor for requesting the following page.
 */
package com.talrabex.biz.playing.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.media.NetMediaEntity
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

class NetGetPlaylistDetailResponseData {

    @SerializedName("has_more")
    var hasMore: Boolean? = null
        private set

    @SerializedName("media_entities")
    var mediaEntities: List<NetMediaEntity?>? = null
        private set

    @SerializedName("next_cursor")
    var nextCursor: String? = null
        private set

    @SerializedName("playlist")
    var playlist: NetPlaylist? = null
        private set
}
