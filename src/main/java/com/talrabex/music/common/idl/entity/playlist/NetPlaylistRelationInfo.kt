package com.talrabex.music.common.idl.entity.playlist

import com.talrabex.music.common.idl.entity.artist.NetArtistBrief
import com.talrabex.music.common.idl.entity.artist.NetUserArtistType
import com.talrabex.music.common.idl.entity.user.NetUserBrief

/**
 * Read-only outside the class. Each field is nullable on its own, so check each one separately.
 */
class NetPlaylistRelationInfo {
    @json.JsonName("owner")
    var owner: NetUserBrief? = null
        private set
    @json.JsonName("user_artist_info")
    var userArtistInfo: NetUserArtistType? = null
        private set
    @json.JsonName("artist_brief")
    var artistBrief: NetArtistBrief? = null
        private set
}
