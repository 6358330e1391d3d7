/*
 * Builds a check request from media actions and a scene, adds the current reco session info and
 * recent play info as extra data, and sends it through a Retrofit API. The result comes back as an
 * RxJava Single.
 */
package com.talrabex.biz.player.check.repo

import com.talrabex.biz.player.check.net.CheckApi
import com.talrabex.biz.player.check.net.NetCheckRequest
import com.talrabex.biz.player.check.net.NetCheckResponse
import com.talrabex.biz.player.check.net.NetCheckScene
import com.talrabex.biz.player.check.net.NetFeedReportActionExtra
import com.talrabex.biz.player.check.net.NetMediaAction
import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import com.talrabex.biz.player.recosession.config.local.RecoSessionUserBehaviorConfig
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import io.reactivex.Single

class CheckRepo : BaseRepository() {
    /**
     * The Retrofit proxy is created on first use, not when the repository is constructed.
     */
    private val mApi: CheckApi by lazy {
        RetrofitManager.create(CheckApi::class.java)
    }

    fun getCheckResponse(
        mediaList: List<NetMediaAction>,
        scene: NetCheckScene
    ): Single<NetCheckResponse> {
        // Session info and recent play info are read on each call, so every request carries the
        // values current at that moment.
        val reqParams = NetCheckRequest(
            mediaList,
            scene,
            NetFeedReportActionExtra(
                RecoSessionConfig.getRecoSessionInfo(),
                RecoSessionUserBehaviorConfig.getRecentPlayInfoForRequest()
            )
        )

        return mApi.getCheckResponse(reqParams)
    }
}
