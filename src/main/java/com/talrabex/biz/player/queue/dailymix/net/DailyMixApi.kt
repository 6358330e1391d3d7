/*
 * Retrofit service for the daily mix song feed: a single POST whose body is the request object and
 * whose reply arrives as an RxJava Observable.
 */
package com.talrabex.biz.player.queue.dailymix.net

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

//推荐歌曲mix
interface DailyMixApi {
    @POST(API_FEED_SONG)
    fun getFeedSongTabResponse(@Body request: NetFeedSongTabRequest): Observable<NetFeedSongTabResponse>

    companion object {
        private const val API_FEED_SONG = "/api/luna/v1/platform/feed/song-tab/"
    }
}
