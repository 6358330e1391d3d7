package com.talrabex.biz.profile.net

import aa.JsonName

class NetGetRecentPlayedResponseData {

    @JsonName("has_more")
    var hasMore: Boolean? = null
        private set

    /**
     * Value for the cursor field of the next NetGetMyRecentPlayedRequest; may be null.
     */
    @JsonName("next_cursor")
    var nextCursor: String? = null
        private set

    @JsonName("total_num")
    var totalNum: Int? = null
        private set

    @JsonName("media")
    var media: List<NetPlayedMediaResource>? = null
        private set
}
