package com.talrabex.biz.player.queue.dailymix.net

import io.reactivex.p_2
import lf.a_2
import lf.o_2

//推荐歌曲mix
interface DailyMixApi {
    /**
     * The path keeps its trailing slash; keep it when editing the constant.
     */
    @o_2(API_FEED_SONG)
    fun getFeedSongTabResponse(@a_2 request: NetFeedSongTabRequest): p_2<NetFeedSongTabResponse>

    companion object {
        private const val API_FEED_SONG = "/api/luna/v1/platform/feed/song-tab/"
    }
}
