/*
 * A plain holder that pairs a contributor's NetUserBrief with a filter_reason string; both fields
 * are nullable and stay null when the JSON leaves them out.
 */
package com.talrabex.music.common.idl.entity.track.lyric

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.user.NetUserBrief

class NetLyricContributor {

    /**
     * 用户简要信息（类型参考 [com.talrabex.music.common.idl.entity.user.NetUserBrief]）
     */
    @SerializedName("user")
    var user: NetUserBrief? = null

    @SerializedName("filter_reason")
    var filterReason: String? = null
}
