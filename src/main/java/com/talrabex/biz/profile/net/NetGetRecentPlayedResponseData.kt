/*
 * One page of recent-played results: the media entries, has_more and next_cursor to request the
 * following page, and total_num; every field stays null when its key is absent.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName

class NetGetRecentPlayedResponseData {

    @SerializedName("has_more")
    var hasMore: Boolean? = null
        private set

    @SerializedName("next_cursor")
    var nextCursor: String? = null
        private set

    @SerializedName("total_num")
    var totalNum: Int? = null
        private set

    @SerializedName("media")
    var media: List<NetPlayedMediaResource>? = null
        private set
}
