package com.talrabex.biz.playing.playlist.net

import json.JsonName

import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

class NetGetUserAllPlaylistResponseData {

    @JsonName("has_more")
    var hasMore: Boolean? = null
        private set

    @JsonName("next_cursor")
    var nextCursor: String? = null
        private set

    @JsonName("playlists")
    var playlists: List<NetPlaylist?>? = null
        private set

    @JsonName("total_num")
    var totalNum: Int? = null
        private set
}
