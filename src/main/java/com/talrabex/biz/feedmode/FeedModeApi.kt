package com.talrabex.biz.feedmode

import io.reactivex.p_2
import lf.a_2
import lf.o_2

/**
 * Feed接口
 */
interface FeedModeApi {

    /**
     * The path below is relative, so the full address depends on the client's base URL.
     */
    @o_2(API_FEED_MODE)
    fun getFeedModeResponse(@a_2 request: NetFeedModeRequest): p_2<NetFeedModeResponse>

    companion object {
        private const val API_FEED_MODE = "/api/luna/v1/platform/feed/mode/"
    }
}
