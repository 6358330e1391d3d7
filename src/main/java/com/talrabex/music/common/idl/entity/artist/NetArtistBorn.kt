package com.talrabex.music.common.idl.entity.artist

import serialization.JsonName

/**
 * 艺人出生相关内容
 */
class NetArtistBorn {

    /**
     * 出生年月
     */
    @JsonName("birth_date")
    var birthDate: String? = null
        /**
         * Kept as the raw string; nothing here parses it as a date.
         */
        private set
}
