/*
 * Builds a feed mode request from the current recommendation session info and recent play info,
 * then sends it through a Retrofit service that is created lazily.
 */
package com.talrabex.biz.feedmode

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import com.talrabex.biz.player.recosession.config.local.RecoSessionUserBehaviorConfig
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.entity.feed.NetFeedModeExtra
import io.reactivex.Observable

/**
 * Feed仓库类
 */
class FeedModeRepo : BaseRepository() {

    /**
     * Built on first use, so the Retrofit service is not created until a request is made.
     */
    private val mApi by lazy {
        RetrofitManager.create(FeedModeApi::class.java)
    }

    /**
     * 获取Feed模式的请求
     */
    fun getFeedModeResponse(): Observable<NetFeedModeResponse> {
        // Both values are read on each call, so every request carries the state of those configs
        // at that moment.
        val extra = NetFeedModeExtra(
            recoSessionInfo = RecoSessionConfig.getRecoSessionInfo(),
            recentPlayInfo = RecoSessionUserBehaviorConfig.getRecentPlayInfoForRequest()
        )
        val request = NetFeedModeRequest(
            abParam = null,
            feedExtra = extra
        )
        return mApi.getFeedModeResponse(request)
    }
}
