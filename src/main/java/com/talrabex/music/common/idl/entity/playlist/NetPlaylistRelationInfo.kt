/*
 * Links a playlist to the people behind it: the owner's user brief, that user's artist type and an
 * artist brief, each null when absent from the JSON.
 */
package com.talrabex.music.common.idl.entity.playlist

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.entity.artist.NetArtistBrief
import com.talrabex.music.common.idl.entity.artist.NetUserArtistType
import com.talrabex.music.common.idl.entity.user.NetUserBrief

class NetPlaylistRelationInfo {
    @SerializedName("owner")
    var owner: NetUserBrief? = null
        private set
    @SerializedName("user_artist_info")
    var userArtistInfo: NetUserArtistType? = null
        private set
    @SerializedName("artist_brief")
    var artistBrief: NetArtistBrief? = null
        private set
}
