/*
 * User counters read by Gson from the response. Each count stays null when its key is absent, and
 * callers can only read it.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName

class NetUserStats {
    @SerializedName("count_all_liked")
    var countAllLiked: Long? = null
        private set
    @SerializedName("count_follower")
    var countFollower: Long? = null
        private set
    @SerializedName("count_following")
    var countFollowing: Long? = null
        private set
}
