/*
 * Gson holder for an artist's birth date, kept as the raw birth_date string without parsing.
 */
package com.talrabex.music.common.idl.entity.artist

import com.google.gson.annotations.SerializedName

/**
 * 艺人出生相关内容
 */
class NetArtistBorn {

    /**
     * 出生年月
     */
    @SerializedName("birth_date")
    var birthDate: String? = null
        private set
}
