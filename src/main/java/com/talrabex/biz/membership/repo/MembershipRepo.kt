/*
 * Gives access to the membership endpoints through a Retrofit interface that is built on first
 * use. applyVip, getOffersToken and getOffersTokenStatus pass the request straight to that
 * interface. getCommerceInfo and getCommerceViewConfig wrap their calls in NetCacheObservable,
 * with a cache lifetime and a Strategy chosen by the caller (serverPriority by default). Every
 * response they emit is written into the shared MembershipConfig before it reaches the subscriber.
 */
package com.talrabex.biz.membership.repo

import com.talrabex.biz.membership.config.MembershipConfig
import com.talrabex.biz.membership.net.IMembershipApi
import com.talrabex.biz.membership.net.NetApplyVipRequest
import com.talrabex.biz.membership.net.NetApplyVipResponse
import com.talrabex.biz.membership.net.NetGetCommerceInfoRequest
import com.talrabex.biz.membership.net.NetGetCommerceInfoResponse
import com.talrabex.biz.membership.net.NetGetCommerceViewConfigRequest
import com.talrabex.biz.membership.net.NetGetCommerceViewConfigResponse
import com.talrabex.biz.membership.net.NetGetOffersTokenStatusRequest
import com.talrabex.biz.membership.net.NetGetOffersTokenStatusResponse
import com.talrabex.biz.membership.net.NetGetOffersTokensRequest
import com.talrabex.biz.membership.net.NetGetOffersTokensResponse
import com.talrabex.biz.membership.result.GetCommerceViewConfigResult
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.net.cache.DefaultCacheKeyProvider
import com.talrabex.music.common.arch.net.cache.NetCacheObservable
import com.talrabex.music.common.arch.net.cache.internal.NetCacheLoader
import com.talrabex.music.common.arch.net.strategy.Strategy
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import io.reactivex.Observable

class MembershipRepo: BaseRepository() {
    /**
     * Created once per repo instance, on the first call to any method, by RetrofitManager.
     */
    private val mMembershipApi: IMembershipApi by lazy {
        RetrofitManager.create(IMembershipApi::class.java)
    }

    fun applyVip(
        request: NetApplyVipRequest
    ): Observable<NetApplyVipResponse> = mMembershipApi.applyVip(request)

    /**
     * Lifetime 30 * 60 * 1000 = 1,800,000 ms; the three false flags and NetCacheLoader are passed
     * through to NetCacheObservable unchanged.
     */
    fun getCommerceInfo(
        request: NetGetCommerceInfoRequest,
        strategy: Strategy = Strategy.serverPriority
    ): Observable<NetGetCommerceInfoResponse> {
        //缓存30分钟
        return NetCacheObservable(
            mMembershipApi.getCommerceInfo(request),
            NetGetCommerceInfoResponse::class.java,
            strategy,
            DefaultCacheKeyProvider(),
            30 * 60 * 1000L,
            false,
            false,
            NetCacheLoader::class.java,
            false
        ).doOnNext {
            // Runs for each emitted response, before the subscriber's onNext, so MembershipConfig
            // is updated even if the caller ignores the data.
            MembershipConfig.update(it.data)
        }
    }

    /**
     * Takes no parameters, since the request is an empty NetGetCommerceViewConfigRequest built
     * fresh on every call.
     */
    fun getCommerceViewConfig(
        strategy: Strategy = Strategy.serverPriority
    ): Observable<GetCommerceViewConfigResult> {
        val request = NetGetCommerceViewConfigRequest()
        // Lifetime 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days, much longer than
        // the commerce info cache.
        return NetCacheObservable(
            mMembershipApi.getCommerceViewConfig(request),
            NetGetCommerceViewConfigResponse::class.java,
            strategy,
            DefaultCacheKeyProvider(),
            7 * 24 * 60 * 60  * 1000L,
            false,
            false,
            NetCacheLoader::class.java,
            false
        )
            .doOnNext {
                // MembershipConfig gets the raw network data; the mapping to the result type
                // happens only afterwards.
                MembershipConfig.update(it.data)
            }
            .map {
                // Subscribers see GetCommerceViewConfigResult, not the network response.
                it.toResult()
            }
    }

    /**
     * 获取购买VIP 相关参数
     */
    fun getOffersToken(
        request: NetGetOffersTokensRequest
    ): Observable<NetGetOffersTokensResponse> = mMembershipApi.getOffersToken(request)

    /**
     * 获取Offer Token 支付状态
     */
    fun getOffersTokenStatus(
        request: NetGetOffersTokenStatusRequest
    ): Observable<NetGetOffersTokenStatusResponse> = mMembershipApi.getOffersTokenStatus(request)
}
