/*
 * Gets an access token record through an Rx chain on a copy of mData: obtain an access code,
 * publish the open user id to BaseNetRequestParamsSupplier, then obtain an access ticket, with
 * each stage folding its response into the copy. Fetch exchanges the auth code for an access code,
 * while refresh renews the existing one and needs mData authorized. init and clear keep the shared
 * user id in step with mData.
 */
package com.talrabex.biz.profile.authorization

import com.talrabex.biz.profile.AccessTicketRequestHelper
import com.talrabex.biz.profile.data.AccessTokenInfo
import com.talrabex.biz.profile.data.AccessTokenParams
import com.talrabex.biz.profile.performance.ProfilePerformanceMonitor
import com.talrabex.biz.profile.repo.TokenRepo
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.error.toError
import com.talrabex.music.common.arch.net.BaseNetRequestParamsSupplier
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import io.reactivex.Observable

class AccessTokenManager : AbsTokenManager<AccessTokenParams?, AccessTokenInfo>(TokenType.AccessToken, AccessTokenInfo::class.java) {

    override var mData: AccessTokenInfo = AccessTokenInfo()

    /**
     * Resolved on every read rather than cached, so each chain uses whatever TokenRepo the store
     * holds when it runs.
     */
    private val mTokenRepo: TokenRepo? get() = UserLifecyclePluginStore.getPlugin(TokenRepo::class.java)

    private fun refreshAndFillAccessCode(source: Observable<AccessTokenInfo>) =
            source.flatMap { it ->
                mTokenRepo?.refreshAccessCode(it.accessCode)?.map { accessResp ->
                    mLogger.i { "refreshAndFillAccessCode." }
                    it.update(accessResp)
                    mLogger.i { "refreshAndFillAccessCode. token's expire time = ${accessResp.expiresTime}" }
                    mLogger.i { "refreshAndFillAccessCode. accessTokenInfo's expire time = ${it.mExpireTime}" }
                    it
                }
            }

    private fun requestAndFillAccessCode(source: Observable<AccessTokenInfo>) =
            source.flatMap { accessTokenInfo ->
                mTokenRepo?.getAccessCode(accessTokenInfo.authCode)?.map { accessResp ->
                    accessTokenInfo.update(accessResp)
                    accessTokenInfo
                }
            }

    private fun requestAndFillAccessTicket(source: Observable<AccessTokenInfo>) =
            source.flatMap {
                AccessTicketRequestHelper.requestAccessTicket(
                        HostContext.appInfo.clientKey,
                        it.openUid,
                        it.accessCode
                ).map { accessTicketRes ->
                    it.update(accessTicketRes)
                    it
                }
            }

    private fun supplyAuthorizedUserId(source: Observable<AccessTokenInfo>) =
            source.map {
                // Published globally so later network requests carry this user; a null id becomes
                // an empty string.
                BaseNetRequestParamsSupplier.userId = it.mOpenUid ?: ""
                mLogger.i { "supplyAuthorizedUserId. ${it.mOpenUid}" }
                it
            }

    override fun clear() {
        super.clear()
        // Keeps the global network user id from outliving the cleared token.
        BaseNetRequestParamsSupplier.userId = ""
    }

    override fun init() {
        super.init()
        BaseNetRequestParamsSupplier.userId = mData.mOpenUid ?: ""
    }

    /**
     * fetch accessCode and accessTicket
     */
    override fun fetchActual(params: AccessTokenParams?): Observable<AccessTokenInfo> {
        // A blank or missing authCode leaves the stored one in place, so the request reuses the
        // code already held.
        params?.authCode?.takeIf { it.isNotBlank() }?.let {
            mData.update(it)
        }
        // The chain works on this copy rather than on mData, and the copy is what subscribers
        // receive.
        var src = Observable.just(mData.copy())
        src = requestAndFillAccessCode(src)

        src = src.doOnSubscribe {
            ProfilePerformanceMonitor.onGetAccessCodeStart()
        }.doOnNext {
            ProfilePerformanceMonitor.onGetAccessCodeSuccess()
        }

        src = requestAndFillAccessTicket(supplyAuthorizedUserId(src))

        // These hooks wrap the whole chain, so ticket success marks completion of both requests.
        src = src.doOnSubscribe {
            ProfilePerformanceMonitor.onGetAccessTicketStart()
        }.doOnNext {
            ProfilePerformanceMonitor.onGetAccessTicketSuccess()
        }
        return src
    }

    /**
     * refresh accessCode and accessTicket
     */
    override fun refreshActual(params: AccessTokenParams?): Observable<AccessTokenInfo> {
        var src = Observable.just(mData.copy())
        src = refreshAndFillAccessCode(src)
        src = supplyAuthorizedUserId(src)
        // The authorization check runs when this method is called, not at subscription, and
        // nothing is requested until a subscriber arrives.
        val actual = requestAndFillAccessTicket(src).takeIf { mData.isAuthorized() }
        return actual ?: Observable.error("Is not Authorized. can not refresh".toError())
    }

}
