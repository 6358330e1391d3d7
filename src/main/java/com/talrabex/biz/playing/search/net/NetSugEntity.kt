package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.idl.entity.album.NetAlbum
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.track.NetTrack

/**
 * sug原始实体
 */
class NetSugEntity {

    /**
     * 歌单
     */
    @JsonName("playlist")
    var playlist: NetPlaylist? = null
        /**
         * All four fields default to null and stay null when their key is absent, so any
         * combination may arrive.
         */
        private set

    /**
     * 专辑
     */
    @JsonName("album")
    var album: NetAlbum? = null
        private set

    /**
     * 歌曲
     */
    @JsonName("track")
    var track: NetTrack? = null
        private set

    /**
     * 歌手
     */
    @JsonName("artist")
    var artist: NetArtist? = null
        private set
}
