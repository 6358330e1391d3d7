/*
 * Declares the Retrofit endpoints for the current user's profile: fetching account info, reading
 * and appending recently played media, and querying and changing settings. All five methods POST a
 * request object as the body and return an RxJava Observable of the matching response type. Each
 * path is built from one shared "me" prefix held in the companion object, so changing that prefix
 * moves every endpoint together.
 */
package com.talrabex.biz.profile.repo

import com.talrabex.biz.profile.net.NetAppendMyRecentPlayedRequest
import com.talrabex.biz.profile.net.NetAppendMyRecentPlayedResponse
import com.talrabex.biz.profile.net.NetGetMyInfoResponse
import com.talrabex.biz.profile.net.NetGetMyRecentPlayedRequest
import com.talrabex.biz.profile.net.NetGetRecentPlayedResponse
import com.talrabex.biz.profile.net.NetMGetSettingsRequest
import com.talrabex.biz.profile.net.NetMGetSettingsResponse
import com.talrabex.biz.profile.net.NetMSetSettingsRequest
import com.talrabex.biz.profile.net.NetMSetSettingsResponse
import com.talrabex.music.common.arch.net.BaseNetRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface IProfileApi {

    /**
     * 获取用户信息
     */
    @POST(API_ME_INFO)
    fun getMyInfo(
        @Body request: BaseNetRequest
    ): Observable<NetGetMyInfoResponse>

    /**
     * Reads the recently played list; appending goes to a separate path.
     */
    @POST(API_ME_RECENT_PLAYED)
    fun getMyRecentPlayMedia(
        @Body request: NetGetMyRecentPlayedRequest
    ): Observable<NetGetRecentPlayedResponse>


    /**
     * Posts to the path ending in recent-played-media, not the recent-played path used for
     * reading.
     */
    @POST(API_ME_RECENT_PLAYED_MEDIA)
    fun appendMyRecentPlayed(
        @Body request: NetAppendMyRecentPlayedRequest
    ): Observable<NetAppendMyRecentPlayedResponse>

    @POST(API_ME_SETTINGS_QUERY)
    fun getSettings(
        @Body request: NetMGetSettingsRequest
    ): Observable<NetMGetSettingsResponse>

    @POST(API_ME_SETTINGS_CHANGE)
    fun setSettings(
        @Body request: NetMSetSettingsRequest
    ): Observable<NetMSetSettingsResponse>


    /**
     * The paths must be compile-time constants because they are used as annotation arguments.
     */
    companion object {

        private const val API_ME = "/api/luna/v1/platform/me"
        // Expands to "/api/luna/v1/platform/me/info/"; the leading slash makes Retrofit resolve
        // the path from the host root of the base URL.
        private const val API_ME_INFO = "$API_ME/info/"

        private const val API_ME_RECENT_PLAYED = "$API_ME/recent-played/"
        private const val API_ME_RECENT_PLAYED_MEDIA = "$API_ME/recent-played-media/"

        private const val API_ME_SETTINGS_QUERY = "$API_ME/settings/query/"
        private const val API_ME_SETTINGS_CHANGE = "$API_ME/settings/change/"
    }
}
