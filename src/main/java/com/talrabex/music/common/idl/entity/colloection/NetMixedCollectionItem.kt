package com.talrabex.music.common.idl.entity.colloection

import json.JsonName
import com.talrabex.music.common.idl.entity.album.NetAlbum
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

/**
 * Every field defaults to null, so any of them may be missing from a parsed item.
 */
class NetMixedCollectionItem {
    @JsonName("album")
    val album: NetAlbum? = null

    @JsonName("playlist")
    val playlist: NetPlaylist? = null

    @JsonName("type")
    val type: NetItemName? = null
}
