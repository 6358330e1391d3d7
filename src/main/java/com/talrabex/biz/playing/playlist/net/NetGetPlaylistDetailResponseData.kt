package com.talrabex.biz.playing.playlist.net

import json.JsonName

import com.talrabex.music.common.idl.entity.media.NetMediaEntity
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

class NetGetPlaylistDetailResponseData {

    @JsonName("has_more")
    var hasMore: Boolean? = null
        private set

    @JsonName("media_entities")
    var mediaEntities: List<NetMediaEntity?>? = null
        private set

    @JsonName("next_cursor")
    var nextCursor: String? = null
        private set

    @JsonName("playlist")
    var playlist: NetPlaylist? = null
        private set
}
