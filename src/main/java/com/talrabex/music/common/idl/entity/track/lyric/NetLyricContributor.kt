package com.talrabex.music.common.idl.entity.track.lyric

import json.JsonName
import com.talrabex.music.common.idl.entity.user.NetUserBrief

/**
 * Plain JSON holder; unlike the other entities here it is not Parcelable.
 */
class NetLyricContributor {

    /**
     * 用户简要信息（类型参考 [com.talrabex.music.common.idl.entity.user.NetUserBrief]）
     */
    @JsonName("user")
    var user: NetUserBrief? = null

    @JsonName("filter_reason")
    var filterReason: String? = null
}
