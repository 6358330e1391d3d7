/*
 * Builds a related-media feed request and returns the API call as an Observable. Callers pass play
 * history, seed media, artist ids, scene, request counter, first request time and search fields.
 * The method adds a configured batch size, plus recommendation session and recent play data packed
 * into the feed extra.
 */
package com.talrabex.biz.player.queue.related.repo

import com.talrabex.biz.player.queue.dailymix.config.DailyMixPerBrushCntConfig
import com.talrabex.biz.player.queue.related.net.NetFeedRelatedMediaExtra
import com.talrabex.biz.player.queue.related.net.NetFeedRelatedMediaRequest
import com.talrabex.biz.player.queue.related.net.NetFeedRelatedMediaResponse
import com.talrabex.biz.player.queue.related.net.NetRelatedScene
import com.talrabex.biz.player.queue.related.net.RelatedApi
import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import com.talrabex.biz.player.recosession.config.local.RecoSessionUserBehaviorConfig
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.entity.media.NetMediaBrief
import com.talrabex.music.common.idl.entity.media.NetMediaPlayed

import io.reactivex.Observable

class RelatedRepo: BaseRepository() {

    /**
     * Created on first use, so the Retrofit service is built only when a request is made.
     */
    private val mApi: RelatedApi by lazy {
        RetrofitManager.create(RelatedApi::class.java)
    }

    fun getFeedRelatedMediaResponse(
        playedMedia: Collection<NetMediaPlayed>,
        relatedMedia: List<NetMediaBrief>,
        artistIds: List<String>?,
        relatedScene: NetRelatedScene,
        reqCount: Int,
        firstReqTime: Long?,
        searchQuery: String?,
        searchRelatedInfo: String?
    ): Observable<NetFeedRelatedMediaResponse> {
        // Read fresh on every call, so each request carries the session and play data current at
        // that moment.
        val feedExtra = NetFeedRelatedMediaExtra(
            recoSessionInfo = RecoSessionConfig.getRecoSessionInfo(),
            recentPlayInfo = RecoSessionUserBehaviorConfig.getRecentPlayInfoForRequest()
        )
        // The item count comes from configuration, not from the caller, so every scene asks for
        // the same batch size.
        val request = NetFeedRelatedMediaRequest(
            playedMedia = playedMedia,
            relatedMedia = relatedMedia,
            count = DailyMixPerBrushCntConfig.value(),
            artistIds = artistIds,
            sceneName = relatedScene,
            reqCount = reqCount,
            firstReqTime = firstReqTime,
            searchQuery = searchQuery,
            searchRelatedInfo = searchRelatedInfo,
            feedExtra = feedExtra
        )
        return mApi.getFeedRelatedMediaResponse(request)
    }
}
