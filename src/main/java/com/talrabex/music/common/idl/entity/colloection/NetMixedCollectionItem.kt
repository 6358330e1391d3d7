/*
 * Holds one entry of a mixed collection as Gson parses it: an album, a playlist and a type tag.
 * Each one stays null when its JSON key is missing or null.
 */
package com.talrabex.music.common.idl.entity.colloection

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.album.NetAlbum
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

class NetMixedCollectionItem {
    @SerializedName("album")
    val album: NetAlbum? = null

    @SerializedName("playlist")
    val playlist: NetPlaylist? = null

    @SerializedName("type")
    val type: NetItemName? = null
}
