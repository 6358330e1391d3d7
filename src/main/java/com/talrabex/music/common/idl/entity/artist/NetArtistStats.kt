/*
 * Gson holder for an artist's collected count, left null when count_collected is absent.
 */
package com.talrabex.music.common.idl.entity.artist

import com.google.gson.annotations.SerializedName

class NetArtistStats {

    @SerializedName("count_collected")
    var countCollected: Int? = null
        private set
}
