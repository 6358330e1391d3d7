package com.talrabex.music.common.idl.entity.artist

import serialization.JsonName
import com.talrabex.music.common.idl.entity.user.NetFollowStatusType

class NetMyArtistState {
    /**
     * 粉丝状态
     */
    @JsonName("follow_status")
    var followStatus: NetFollowStatusType? = null
        private set

    /**
     * 是否拉黑
     */
    @JsonName("blocked_by_me")
    var blockedByMe: Boolean? = null
        private set
}
