package com.talrabex.music.common.idl.entity.artist

import serialization.JsonName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

/**
 * 歌手的简要信息，包括id，名字和头像
 */
class NetArtistBrief {

    /**
     * 歌手id
     */
    @JsonName("id")
    var id: String? = null
        /**
         * All three fields are read-only outside this class and start as null.
         */
        private set

    /**
     * 歌手名字
     */
    @JsonName("name")
    var name: String? = null
        private set

    /**
     * 歌手头像
     */
    @JsonName("url_avatar")
    var urlAvatar: NetUrlInfo? = null
        private set
}
