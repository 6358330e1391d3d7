/*
 * Minimal Gson-read artist reference with id, name and avatar; all three are nullable and settable
 * only inside the class, so callers read them as delivered.
 */
package com.talrabex.music.common.idl.entity.artist

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

/**
 * 歌手的简要信息，包括id，名字和头像
 */
class NetArtistBrief {

    /**
     * 歌手id
     */
    @SerializedName("id")
    var id: String? = null
        private set

    /**
     * 歌手名字
     */
    @SerializedName("name")
    var name: String? = null
        private set

    /**
     * 歌手头像
     */
    @SerializedName("url_avatar")
    var urlAvatar: NetUrlInfo? = null
        private set
}
