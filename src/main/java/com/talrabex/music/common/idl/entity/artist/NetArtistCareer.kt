/*
 * Gson holder for an artist's career: a nullable list of occupation strings that stays null when
 * occupations is absent.
 */
package com.talrabex.music.common.idl.entity.artist

import com.google.gson.annotations.SerializedName

/**
 * 艺人生涯相关信息
 */
class NetArtistCareer {

    /**
     * 艺人身份，如娱乐节目主持人
     */
    @SerializedName("occupations")
    var occupations: List<String>? = null
        private set
}
