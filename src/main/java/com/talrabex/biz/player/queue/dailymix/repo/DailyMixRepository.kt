/*
 * Sends daily-mix feed requests and keeps per-mode request counters that go into each request. Two
 * sets of counters run side by side. One is an in-memory DailyMixRequestCountData for this
 * repository instance. The other is an integer store named per user account, keyed by the
 * preference string or by the scene mode id as text. getFeedResponse snapshots both into a
 * NetFeedPreference when it is called, then waits for played media and real groups before calling
 * the API. Only after a response is emitted are both counters raised by one for the mode used.
 */
package com.talrabex.biz.player.queue.dailymix.repo

import com.talrabex.biz.player.queue.dailymix.net.DailyMixApi
import com.talrabex.biz.player.queue.dailymix.net.NetFeedPreference
import com.talrabex.biz.player.queue.dailymix.net.NetFeedSongTabExtra
import com.talrabex.biz.player.queue.dailymix.net.NetFeedSongTabRequest
import com.talrabex.biz.player.queue.dailymix.net.NetFeedSongTabResponse
import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import com.talrabex.biz.player.recosession.config.local.RecoSessionUserBehaviorConfig
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.entity.media.NetMediaPlayed
import io.reactivex.Observable

/**
 * The storage name is this prefix plus the account user id, so each account gets its own stored
 * counters; with no account the suffix is empty.
 */
private const val SP_NAME_PREFIX = "daily_mix_"

class DailyMixRepository : BaseRepository() {

    private val mApi by lazy {
        RetrofitManager.create(DailyMixApi::class.java)
    }

    private val mDailyMixRequestCountData = DailyMixRequestCountData()

    /**
     * Resolved once on first access, so the user id in the name is the one current at that moment.
     * This is null when no ICommonStorageClient is registered; every stored read then yields
     * REQUEST_COUNT_INIT_VALUE and every write is skipped.
     */
    private val localKvStorage by lazy {
        (allSingleton[ICommonStorageClient::class.java] as? ICommonStorageClient)?.run {
            getStorage(SP_NAME_PREFIX + getProfileService()?.getAccount()?.user?.id.orEmpty(), 0)
        }
    }

    /**
     * A null preference reads as REQUEST_COUNT_INIT_VALUE without touching storage; a missing key
     * also yields that value, so a never-used mode reports 1.
     */
    private fun getPreferenceRequestCount(preferenceString: String?) =
        if (preferenceString == null) DailyMixRequestCountData.REQUEST_COUNT_INIT_VALUE else localKvStorage?.getInt(
            preferenceString,
            DailyMixRequestCountData.REQUEST_COUNT_INIT_VALUE
        ) ?: DailyMixRequestCountData.REQUEST_COUNT_INIT_VALUE

    /**
     * Scene mode counts share the store with preference counts, keyed by the id as a decimal
     * string; for example, id 7 uses key "7".
     */
    private fun getSceneModeRequestCount(id: Int) =
        localKvStorage?.getInt(
            id.toString(),
            DailyMixRequestCountData.REQUEST_COUNT_INIT_VALUE
        ) ?: DailyMixRequestCountData.REQUEST_COUNT_INIT_VALUE

    /**
     * Raises the in-memory preference count and total, then the stored count for this preference.
     * The stored value is read and rewritten, so a missing key reads 1 and writes 2.
     */
    private fun onPreferenceRequestSuccess(preferenceString: String) {
        mDailyMixRequestCountData.onPreferenceRequestSuccess(preferenceString)

        localKvStorage?.putInt(
            preferenceString,
            getPreferenceRequestCount(preferenceString) + 1
        )
    }

    /**
     * Same as the preference case but for a scene mode id: the in-memory scene count, the total
     * and the stored count each go up by one.
     */
    private fun onSceneModeRequestSuccess(id: Int) {
        mDailyMixRequestCountData.onSceneModeRequestSuccess(id)

        localKvStorage?.putInt(id.toString(), getSceneModeRequestCount(id) + 1)
    }

    /**
     * Builds the same feed preference as getFeedResponse, but as a plain map with fixed flags,
     * empty played media and count 20, and it neither sends nor counts anything. When a preference
     * mode is given it wins over any scene id.
     */
    fun buildRequestParamsMap(
        preferenceMode: String?,
        sceneModeId: Int?,
        sceneModeSelectTime: Long?
    ): Map<String, Any> {
        // A null scene id is treated as id 0, both in the map and in the counter lookups.
        val id = sceneModeId ?: 0
        return mapOf(
            "played_media" to emptyList<NetMediaPlayed>(),
            "is_first_request" to false,
            "with_client_cache" to true,
            "is_did_first_request" to false,
            "feed_preference" to if (preferenceMode != null) {
                mapOf(
                    "preference_mode" to preferenceMode,
                    "total_request_count" to mDailyMixRequestCountData.getTotalRequestCount().toLong(),
                    "preference_mode_request_count" to mDailyMixRequestCountData.getPreferenceRequestCount(
                        preferenceMode
                    ).toLong(),
                    "current_mode_request_count" to getPreferenceRequestCount(preferenceMode).toLong(),
                    "scene_mode_id" to null,
                    "scene_mode_select_time" to null
                )
            } else {
                mapOf(
                    "preference_mode" to null,
                    "total_request_count" to mDailyMixRequestCountData.getTotalRequestCount().toLong(),
                    "preference_mode_request_count" to mDailyMixRequestCountData.getSceneModeRequestCount(
                        id
                    ).toLong(),
                    "current_mode_request_count" to getSceneModeRequestCount(id).toLong(),
                    "scene_mode_id" to id.toLong(),
                    "scene_mode_select_time" to sceneModeSelectTime
                )
            },
            "count" to 20
        )
    }

    /**
     * @param queueLoaderParams 这里我们只取了几个队列有必要复写的参数
     */
    fun getFeedResponse(
        isFirstRequest: Boolean,
        isDidFirstRequest: Boolean,
        queueLoaderParams: LunaQueueLoaderParams,
        withClientCache: Boolean,
        preferenceMode: String?,
        sceneModeId: Int?,
        sceneModeSelectTime: Long?,
        count: Int
    ): Observable<NetFeedSongTabResponse> {
        // Both providers are optional; when one is absent, an Observable of a single empty list
        // takes its place so the zip below still emits.
        val playedMedia =
            queueLoaderParams.recommendDeduplicateMediaProvider?.invoke() ?: Observable.just(
                emptyList()
            )

        val realGroups =
            queueLoaderParams.recommendRealGroupsProvider?.invoke() ?: Observable.just(emptyList())

        val id = sceneModeId ?: 0

        // Counts are read now, at call time, not at subscription. Several calls built before any
        // response completes therefore report the same numbers. Example: a first call with a
        // preference reports total 1, mode count 1, current count 1.
        val feedPreference = if (preferenceMode != null) {
            NetFeedPreference(
                preferenceMode = preferenceMode,
                totalRequestCount = mDailyMixRequestCountData.getTotalRequestCount().toLong(),
                preferenceModeRequestCount = mDailyMixRequestCountData.getPreferenceRequestCount(
                    preferenceMode
                ).toLong(),
                currentModeRequestCount = getPreferenceRequestCount(preferenceMode).toLong(),
                sceneModeID = null,
                sceneModeSelectTime = null
            )
        } else {
            NetFeedPreference(
                preferenceMode = null,
                totalRequestCount = mDailyMixRequestCountData.getTotalRequestCount().toLong(),
                preferenceModeRequestCount = mDailyMixRequestCountData.getSceneModeRequestCount(
                    id
                ).toLong(),
                currentModeRequestCount = getSceneModeRequestCount(id).toLong(),
                sceneModeID = id.toLong(),
                sceneModeSelectTime = sceneModeSelectTime
            )
        }

        // zipWith pairs the n-th played-media list with the n-th real-groups list and stops at the
        // shorter source; each pair triggers its own API call.
        return playedMedia.zipWith(realGroups, { t1, t2 -> Pair(t1, t2) })
            .flatMap {
                val playedMediaSuccess = it.first
                val realGroupsSuccess = it.second

                val feedExtra = NetFeedSongTabExtra(
                    realGroups = realGroupsSuccess,
                    recoSessionInfo = RecoSessionConfig.getRecoSessionInfo(),
                    recentPlayInfo = RecoSessionUserBehaviorConfig.getRecentPlayInfoForRequest()
                )

                val netFeedRequest = NetFeedSongTabRequest(
                    playedMedia = playedMediaSuccess,
                    isFirstRequest = isFirstRequest,
                    withClientCache = withClientCache,
                    isDidFirstRequest = isDidFirstRequest,
                    feedPreference = feedPreference,
                    count = count,
                    feedExtra = feedExtra
                )

                // doOnNext runs once per emitted response, so a failed request leaves the counters
                // unchanged. Continuing the example above, one success makes the next call report
                // total 2, mode count 2, current count 2.
                mApi.getFeedSongTabResponse(netFeedRequest).doOnNext {
                    if (preferenceMode != null) {
                        onPreferenceRequestSuccess(preferenceMode)
                    } else {
                        onSceneModeRequestSuccess(id)
                    }
                }
            }
    }
}
