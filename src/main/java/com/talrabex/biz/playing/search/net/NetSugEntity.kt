/*
 * Holds the raw entity behind a suggestion as four nullable slots, playlist, album, track and
 * artist, which Gson fills from matching JSON keys. Nothing here ensures that exactly one is set,
 * so callers must check each for null.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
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
    @SerializedName("playlist")
    var playlist: NetPlaylist? = null
        private set

    /**
     * 专辑
     */
    @SerializedName("album")
    var album: NetAlbum? = null
        private set

    /**
     * 歌曲
     */
    @SerializedName("track")
    var track: NetTrack? = null
        private set

    /**
     * 歌手
     */
    @SerializedName("artist")
    var artist: NetArtist? = null
        private set
}
