/*
 * Gson-read state of the current user toward an artist: follow status and whether the user blocked
 * the artist. Both are nullable so an absent key stays distinct from false.
 */
package com.talrabex.music.common.idl.entity.artist

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.user.NetFollowStatusType

class NetMyArtistState {
    /**
     * 粉丝状态
     */
    @SerializedName("follow_status")
    var followStatus: NetFollowStatusType? = null
        private set

    /**
     * 是否拉黑
     */
    @SerializedName("blocked_by_me")
    var blockedByMe: Boolean? = null
        private set
}
