/*
 * Gson-mapped response for removing media, shaped like the append response; outside code can only
 * read the fields, which deserialization fills.
 */
package com.talrabex.biz.playing.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.media.NetMediaBrief
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

class NetDeletePlaylistMediaResponseData {
    @SerializedName("media")
    var media: List<NetMediaBrief>? = null
        private set

    @SerializedName("playlist")
    var playlist: NetPlaylist? = null
        private set
}
