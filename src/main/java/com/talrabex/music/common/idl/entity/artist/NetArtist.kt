/*
 * Gson model of an artist that groups base info, the current user's state toward the artist and
 * stats, with equality and hashing both resting only on baseInfo.id.
 */
package com.talrabex.music.common.idl.entity.artist

import com.google.gson.annotations.SerializedName

/**
 * 歌手
 */
class NetArtist {

    @SerializedName("base_info")
    var baseInfo: NetArtistBaseInfo? = null
        private set

    @SerializedName("state")
    var state: NetMyArtistState? = null
        private set

    @SerializedName("stats")
    var stats: NetArtistStats? = null
        private set

    /**
     * Artists lacking base info or an id all compare equal, since null equals null here, and
     * hashCode gives them the same 0.
     */
    override fun equals(other: Any?): Boolean {
        return other is NetArtist && (this === other || (baseInfo?.id == other.baseInfo?.id))
    }

    override fun hashCode(): Int {
        return baseInfo?.id?.hashCode() ?: 0
    }
}
