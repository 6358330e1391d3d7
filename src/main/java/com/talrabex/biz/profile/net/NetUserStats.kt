package com.talrabex.biz.profile.net

import annotation.JsonName

/**
 * Each count stays null when its key is missing from the payload.
 */
class NetUserStats {
    @JsonName("count_all_liked")
    var countAllLiked: Long? = null
        private set
    @JsonName("count_follower")
    var countFollower: Long? = null
        private set
    @JsonName("count_following")
    var countFollowing: Long? = null
        private set
}
