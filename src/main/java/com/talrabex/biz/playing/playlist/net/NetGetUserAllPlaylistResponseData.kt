/*
 * One page of the user's playlists as parsed by Gson, with nullable list elements, a has_more
 * flag, the next page's cursor and a total count.
 */
package com.talrabex.biz.playing.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

class NetGetUserAllPlaylistResponseData {

    @SerializedName("has_more")
    var hasMore: Boolean? = null
        private set

    @SerializedName("next_cursor")
    var nextCursor: String? = null
        private set

    @SerializedName("playlists")
    var playlists: List<NetPlaylist?>? = null
        private set

    @SerializedName("total_num")
    var totalNum: Int? = null
        private set
}
