package com.talrabex.biz.profile.net

import aa.JsonName

/**
 * Both parts are optional; either may be null independently of the other.
 */
class NetGetMyInfoResponseData {

    @JsonName("my_info")
    var myInfo: NetMyInfo? = null
        private set

    @JsonName("my_stats")
    var myStats: NetUserStats? = null
        private set
}
