package com.talrabex.music.common.idl.entity.artist

import serialization.JsonName

class NetArtistStats {

    /**
     * Null when the response omits the count, not zero.
     */
    @JsonName("count_collected")
    var countCollected: Int? = null
        private set
}
