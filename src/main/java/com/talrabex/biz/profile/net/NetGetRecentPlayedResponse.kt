package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * Envelope for a recent-played page; the page itself is data, possibly null.
 */
class NetGetRecentPlayedResponse : BaseNetResponse() {

    @JsonName("data")
    var data: NetGetRecentPlayedResponseData? = null
        private set
}
