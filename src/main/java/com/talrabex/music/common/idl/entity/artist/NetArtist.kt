package com.talrabex.music.common.idl.entity.artist

import serialization.JsonName

/**
 * 歌手
 */
class NetArtist {

    @JsonName("base_info")
    var baseInfo: NetArtistBaseInfo? = null
        private set

    @JsonName("state")
    var state: NetMyArtistState? = null
        private set

    @JsonName("stats")
    var stats: NetArtistStats? = null
        private set

    /**
     * Equality uses only the base info id, so two artists that both lack an id compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is NetArtist && (this === other || (baseInfo?.id == other.baseInfo?.id))
    }

    /**
     * Matches equals: 0 whenever there is no id.
     */
    override fun hashCode(): Int {
        return baseInfo?.id?.hashCode() ?: 0
    }
}
