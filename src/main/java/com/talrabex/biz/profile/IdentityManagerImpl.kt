/*
 * Drives the profile authorization flow and keeps its token state current. authorize chains an Rx
 * pipeline: auth code, then access token, then user info, then user config, then settings. It
 * keeps the subscription in mDisposable, so a new call or abortAuthorization cancels the previous
 * one. mAccessTokenManager and mClientTokenManager hold the two token kinds, which the getters
 * read and fetch or fetchSync refresh. init must run first: it loads stored state and registers
 * mNetListener, which checks responses passing through LunaCompositeInterceptor and refreshes
 * tokens or revokes authorization based on return code and path.
 */
package com.talrabex.biz.profile

import android.annotation.SuppressLint
import android.content.Context
import android.util.Pair

import com.talrabex.biz.profile.authorization.AccessTokenManager
import com.talrabex.biz.profile.authorization.ClientTokenManager
import com.talrabex.biz.profile.authorization.CompositeAuthorizationListener
import com.talrabex.biz.profile.authorization.FetchClientTokenContext
import com.talrabex.biz.profile.authorization.FetchTokenContext
import com.talrabex.biz.profile.authorization.IAuthorizationListener
import com.talrabex.biz.profile.authorization.ITokenInfo
import com.talrabex.biz.profile.authorization.TokenType
import com.talrabex.biz.profile.config.TokenExpireConfig
import com.talrabex.biz.profile.config.TokenMatchingPathConfig
import com.talrabex.biz.profile.data.AccessTokenInfo
import com.talrabex.biz.profile.data.AccessTokenParams
import com.talrabex.biz.profile.data.EmptyAccount
import com.talrabex.biz.profile.interceptor.AccessTokenNetInterceptor
import com.talrabex.biz.profile.interceptor.ProfileNetInterceptor
import com.talrabex.biz.profile.msetting.ProfileMSettingManager
import com.talrabex.biz.profile.net.NetClientTokenTriggerType
import com.talrabex.biz.profile.performance.ProfilePerformanceMonitor
import com.talrabex.biz.profile.repo.ProfileRepo
import com.talrabex.biz.profile.tea.ExpiredType
import com.talrabex.biz.profile.tea.LoginStatus
import com.talrabex.biz.profile.tea.ProfileEventLogger
import com.talrabex.biz.profile.error.ProfileAuthorizationError
import com.talrabex.music.common.arch.config.base.DefaultConfigManager
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.BaseNetResponse
import com.talrabex.music.common.arch.net.cache.toCompletable
import com.talrabex.music.common.arch.net.interceptor.ILunaNetInterceptor
import com.talrabex.music.common.arch.net.interceptor.LunaCompositeInterceptor
import com.talrabex.music.common.arch.rxjava.transferExceptionOnError
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.error.ILunaError
import com.talrabex.music.common.idl.error.code.OpenCSError
import com.talrabex.music.common.idl.tea.EventContext


import api.TicketProvider
import openapi.OpenApiFactory

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.Request

internal class IdentityManagerImpl : IIdentityManager {

    /**
     * Built on first use; TAG comes from the companion object.
     */
    internal val mLogger: HostLogger by lazy { HostLogger("Luna-Profile", TAG) }

    /**
     * Holds the access code, ticket and auth code that the getters read; cleared on revocation, on
     * an authorize failure once a token is held, and on an aborted authorize.
     */
    private val mAccessTokenManager = AccessTokenManager()

    /**
     * Holds the client token; refreshed through fetch or fetchSync, including when mNetListener
     * sees expiry on a client-token path.
     */
    private val mClientTokenManager = ClientTokenManager()

    // 最新一次授权流程的订阅
    private var mDisposable: Disposable? = null

    /**
     * Replaces each upstream item with the result of DefaultConfigManager.refreshConfigNew, so the
     * item type after this step comes from the config refresh, not from user info.
     */
    private fun refreshUserConfig(observable: Observable<*>): Observable<*> {
        return observable
            .flatMap { DefaultConfigManager.refreshConfigNew() }
    }

    /**
     * For each item, loads the user's own info through the ProfileRepo plugin; if no plugin is
     * registered the item passes through unchanged. Failures become ProfileAuthorizationError with
     * the get-user-info code, and the performance monitor brackets the call.
     */
    private fun refreshUserInfo(observable: Observable<*>): Observable<*> {
        return observable
            .flatMap {
                (UserLifecyclePluginStore
                    .getPlugin(ProfileRepo::class.java)?.getMyInfo()
                    ?: Observable.just(it))
                .transferExceptionOnError {
                    ProfileAuthorizationError(
                        OpenCSError.OPEN_SDK_PROFILE_AUTHORIZATION_GET_USERINFO_FAILED,
                        "授权失败, 获取用户数据失败", it
                    )
                }
                    .doOnSubscribe {
                        ProfilePerformanceMonitor.onGetUserInfoStart()
                    }
                    .doOnNext {
                        ProfilePerformanceMonitor.onGetUserInfoSuccess()
                    }
            }
    }

    /**
     * Triggers ProfileMSettingManager.fetch per item without waiting on it, so the item passes
     * straight through and the authorize result does not depend on the settings fetch.
     */
    private fun refreshUserSettingsAsync(observable: Observable<*>): Observable<*> {
        return observable
            .doOnNext {
                ProfileMSettingManager.fetch()
            }
    }

    /**
     * Exchanges each auth code for an AccessTokenInfo with no second parameter; any failure is
     * wrapped as a get-token ProfileAuthorizationError, so the authorize error handler receives an
     * error carrying that code.
     */
    private fun requestAccessCodeAndTicket(observable: Observable<String>): Observable<AccessTokenInfo> {
        return observable
            .flatMap { authCode ->
                mAccessTokenManager.fetch(AccessTokenParams(authCode, null))
                    .transferExceptionOnError {
                        ProfileAuthorizationError(
                            OpenCSError.OPEN_SDK_PROFILE_AUTHORIZATION_GET_TOKEN_FAILED,
                            "授权失败, 获取 ACCESS TOKEN 失败", it
                        )
                    }
            }
    }

    /**
     * First stage of authorize. Errors that are already ProfileAuthorizationError keep their own
     * code; anything else is wrapped with the get-auth-code code. On subscribe it starts the
     * performance timer, logs the login notify event and shows the loading QR state through
     * handler, which may be null.
     */
    private fun requestAuthCode(
        eventContext: EventContext?,
        context: Context,
        handler: IAuthorQRCodeHandler? = null
    ): Observable<String> {
        return AuthorCodeRequestHelper.getAuthorCode(
            eventContext,
            context,
            handler
        )
            .transferExceptionOnError { originError ->
                (originError as? ProfileAuthorizationError) ?:
                    ProfileAuthorizationError(
                        OpenCSError.OPEN_SDK_PROFILE_AUTHORIZATION_GET_AUTH_CODE_FAILED,
                        "授权失败, 获取 AUTH CODE 失败", originError
                    )
            }
            .doOnSubscribe {
                ProfilePerformanceMonitor.onAuthorizeStart()
                ProfileEventLogger.logUcLoginNotify(eventContext)
                handler?.onQRCodeChange(QrCodeStatus.Loading)
            }
            .doOnNext {
                ProfilePerformanceMonitor.onGetAuthCodeSuccess()
            }
    }

    /**
     * Disposing an unfinished authorize runs its doOnDispose cleanup, which clears the partial
     * token and account.
     */
    override fun abortAuthorization() {
        mDisposable?.dispose()
    }

    @Suppress("CheckResult")
    override fun authorize(
        context: EventContext?,
        activity: Context,
        handler: IAuthorQRCodeHandler?,
        listener: IProfileStateListener?
    ) {
        // Cancels any previous flow first, so mDisposable holds at most one authorize pipeline.
        mDisposable?.dispose()
        // Set on the first success so doOnDispose can tell a cancelled flow from a finished one;
        // for example, abortAuthorization during the QR stage clears the partial token and
        // account, while a dispose after success leaves them in place.
        var complete = false
        mDisposable =
            requestAuthCode(context, activity, handler)
                .let { requestAccessCodeAndTicket(it) }
                .let { refreshUserInfo(it) }
                .let { refreshUserConfig(it) }
                // After the user's config storage is loaded, so the fetched settings land in it.
                .let { refreshUserSettingsAsync(it) }
                .doOnDispose {
                    if (!complete) {
                        mAccessTokenManager.clear()
                        AccountStorage.clear()
                        mLogger.i { "abort authorize, so we have to clear data" }
                    }
                }
                .subscribe({
                    complete = true
                    ProfilePerformanceMonitor.onAuthorizeFinish(context ?: EventContext.ROOT, true, null, null)
                    ProfileEventLogger.logUcLoginResult(
                        LoginStatus.SUCCESS,
                        "0",
                        context = context
                    )
                    handler?.onQRCodeChange(QrCodeStatus.Authorized)
                    listener?.onAuthStateChange(AuthorizeStatus.Positive.Authorized)
                    CompositeAuthorizationListener
                        .onAuthorizationChange(
                            AuthorizeStatus.Positive.Authorized,
                            mAccessTokenManager.getAuthorizationInfo()
                        )
                    mLogger.i { "Authorize success." }
                }, {
                    // Clears state before reporting. revokeAuthorize returns early if no access
                    // token was stored yet, and with false it does not notify
                    // CompositeAuthorizationListener, so only listener and handler learn of the
                    // failure here.
                    revokeAuthorize(false)
                    // Errors implementing ILunaError report their own code, for example a wrapped
                    // get-token failure; any other throwable falls back to 1100000.
                    val errorCode = (it as? ILunaError)?.errorCode ?: 1100000
                    val errorMessage = "Authorize failed. ${it.message}"
                    ProfilePerformanceMonitor.onAuthorizeFinish(
                        context ?: EventContext.ROOT, false,
                        errorCode, errorMessage
                    )
                    ProfileEventLogger.logUcLoginResult(
                        LoginStatus.FAIL,
                        errorCode.toString(),
                        it.message,
                        context
                    )
                    handler?.onQRCodeChange(QrCodeStatus.Expired)
                    listener?.onAuthStateChange(AuthorizeStatus.Negative.Unauthorized(
                        errorCode, errorMessage, it
                    ))
                    mLogger.e(it) { errorMessage }
                })
    }

    /**
     * These getters ask the manager for its token info on every access, so they follow refreshes
     * and clears.
     */
    override val accessCode: String
        get() = mAccessTokenManager.getAuthorizationInfo().accessCode

    override val accessTicket: String
        get() = mAccessTokenManager.getAuthorizationInfo().accessTicket

    /**
     * Never returns null: falls back to EmptyAccount when AccountStorage holds no account.
     */
    override fun getAccount(): IAccount {
        return AccountStorage.getAccount() ?: EmptyAccount
    }

    override val authCode: String
        get() = mAccessTokenManager.getAuthorizationInfo().authCode

    override val clientToken: String
        get() = mClientTokenManager.getAuthorizationInfo().clientToken

    /**
     * 获取ticket请求头
     */
    @SuppressLint("CheckResult")
    override fun getTicketHeader(path: String): List<Pair<String, String>> {
        // Builds a TicketProvider through OpenApiFactory on each call and asks it for headers for
        // the current accessTicket and the given request path.
        return OpenApiFactory.createOpenApi(HostContext.appInfo.mContext, TicketProvider::class.java)
            .fetchHeaders(accessTicket, path)
    }

    /**
     * Must run before tokens are used. AccountStorage and the access token manager are initialised
     * before mAccessTokenListener is registered. Interceptors are added in the order shown, and
     * the client token manager is initialised after mNetListener and before the profile and
     * access-token interceptors.
     */
    override fun init() {
        AccountStorage.init()
        mAccessTokenManager.init()
        CompositeAuthorizationListener.addListener(mAccessTokenListener)
        LunaCompositeInterceptor.run {
            addInterceptor(mNetListener)
            mClientTokenManager.init()
            addInterceptor(ProfileNetInterceptor)
            addInterceptor(AccessTokenNetInterceptor)
        }
    }

    /**
     * Answers from the stored access token info only; makes no network call.
     */
    override fun isAuthorized(): Boolean {
        return mAccessTokenManager.getAuthorizationInfo().isAuthorized()
    }

    override fun registerAuthorizationListener(listener: IAuthorizationListener) {
        CompositeAuthorizationListener.addListener(listener)
    }

    /**
     * 清除本地授权与账号信息, 然后重新拉取配置
     */
    @Synchronized
    override fun revokeAuthorize(needNotify: Boolean) {
        // Skips everything, including notification, when no access token is held. Because of
        // @Synchronized and the synchronous clear below, a second call made after the first has
        // cleared the token returns here.
        if (!mAccessTokenManager.getAuthorizationInfo().isAuthorized()) {
            return
        }
        // No scheduler is applied, so the abort and both clears run on the calling thread inside
        // the synchronized method; only the config refresh after them may run elsewhere.
        Observable.create<Unit> {
            abortAuthorization()
            mAccessTokenManager.clear()
            AccountStorage.clear()
            it.onNext(Unit)
        }
            .flatMap { DefaultConfigManager.refreshConfigNew() }
            .subscribe({
                if (needNotify) {
                    CompositeAuthorizationListener
                        .onAuthorizationChange(AuthorizeStatus.Negative.CancelAuthorization, null)
                }
            }, {
                if (needNotify) {
                    CompositeAuthorizationListener
                        .onAuthorizationChange(AuthorizeStatus.Negative.CancelAuthorization, null)
                }
            })
    }

    override fun unregisterAuthorizationListener(listener: IAuthorizationListener) {
        CompositeAuthorizationListener.removeListener(listener)
    }

    @SuppressLint("CheckResult")
    override fun fetch(
        type: TokenType,
        force: Boolean,
        context: FetchTokenContext
    ): Completable {
        // force is passed through unchanged; the access token refresh takes no context, while the
        // client token refresh uses the caller's clientTokenContext.
        val completable = when (type) {
            TokenType.AccessToken -> {
                mAccessTokenManager.refresh(null, force)
                    .toCompletable()
            }
            TokenType.ClientToken -> {
                mClientTokenManager.refresh(context.clientTokenContext, force)
                    .toCompletable()
            }
        }
        // The logging is attached to the returned Completable, so it only happens when the caller
        // subscribes.
        return completable
            .doOnComplete { mLogger.i { "fetch ${type.value} success" } }
            .doOnError { mLogger.e(it) { "fetch ${type.value} failed. ${it.message}" } }
    }

    /**
     * Blocking counterpart of fetch with the same dispatch but no logging and no return value.
     */
    override fun fetchSync(type: TokenType, force: Boolean, context: FetchTokenContext) {
        when (type) {
            TokenType.AccessToken -> {
                mAccessTokenManager.refreshSync(null, force)
            }
            TokenType.ClientToken -> {
                mClientTokenManager.refreshSync(context.clientTokenContext, force)
            }
        }
    }

    /**
     * Registered in init, so every CancelAuthorization broadcast through
     * CompositeAuthorizationListener also clears the stored account.
     */
    private val mAccessTokenListener = object : IAuthorizationListener {
        override fun onAuthorizationChange(
            status: AuthorizeStatus,
            info: ITokenInfo?
        ) {
            if (status is AuthorizeStatus.Negative.CancelAuthorization) {
                AccountStorage.clear()
            }
        }
    }

    /**
     * Added to LunaCompositeInterceptor in init. The checks run in a fixed order, and at most one
     * branch acts per response: client token expiry, then access token expiry, then revocation.
     * Refreshes are fire-and-forget, and the response goes on to the default processResponse.
     */
    private val mNetListener = object : ILunaNetInterceptor {
        override fun processResponse(
            request: Request,
            resp: BaseNetResponse
        ): BaseNetResponse {
            val retCode = resp.errorNo
            val path = request.url.encodedPath
            if (isClientTokenExpired(retCode, path)) {
                mLogger.i { "$path resp $retCode, Client Token expired, refresh it." }
                val clientTokenContext = FetchClientTokenContext(NetClientTokenTriggerType.TOKEN_EXPIRED)
                val context =  FetchTokenContext(clientTokenContext)

                val accessTokenType = TokenType.ClientToken
                // Forced refresh tagged with the token-expired trigger; its result is only logged,
                // and the expiry event is logged right after subscribing, whatever the outcome.
                fetch(accessTokenType, true, context).subscribe({
                    mLogger.i { "ClientToken refresh success." }
                }, {
                    mLogger.e(it) { "ClientToken refresh failed." }
                })
                ProfileEventLogger.logTokenExpiredEvent(
                    type = accessTokenType,
                    expiredType = ExpiredType.NeedRefreshExpired,
                    reason = "$path resp $retCode, Client Token expired, refresh it."
                )
            } else if (isAccessTokenExpired(retCode, path)) {
                mLogger.i { "$path resp $retCode, AccessToken expired, " }
                val accessTokenType = TokenType.AccessToken
                fetch(accessTokenType, true, FetchTokenContext(null)).subscribe({
                    mLogger.i { "AccessToken refresh success." }
                }, {
                    mLogger.e(it) { "AccessToken refresh failed." }
                })
                ProfileEventLogger.logTokenExpiredEvent(
                    type = accessTokenType,
                    expiredType = ExpiredType.NeedRefreshExpired,
                    reason = "$path resp $retCode, Access Token expired, refresh it."
                )
            } else if (isAccessTokenRevoke(retCode, path)) {
                mLogger.i { "$path resp $retCode, user has already cancel His/Hers authority." }
                // Moved to an io thread so the synchronized revocation and its config refresh are
                // not started on the thread handling this response; called without an argument, so
                // needNotify takes its declared default.
                Schedulers.io().scheduleDirect {
                    revokeAuthorize()
                }
                val accessTokenType = TokenType.AccessToken
                ProfileEventLogger.logTokenExpiredEvent(
                    type = accessTokenType,
                    expiredType = ExpiredType.RevokeExpired,
                    reason = "$path resp $retCode, Access Token revoked."
                )
            }
            return super.processResponse(request, resp)
        }

        // Needs both a configured expiry code and a configured access-token path; a path that is
        // also a client-token path is caught first by isClientTokenExpired.
        private fun isAccessTokenExpired(retCode: Int?, path: String): Boolean {
            return TokenExpireConfig.isTokenExpired(retCode) && TokenMatchingPathConfig.isAccessTokenPath(
                path
            )
        }

        private fun isClientTokenExpired(retCode: Int?, path: String): Boolean {
            return TokenExpireConfig.isTokenExpired(retCode) && TokenMatchingPathConfig.isClientTokenPath(
                path
            )
        }

        // Unlike the expiry checks, any code other than REVOKE_CODE counts here, a null retCode
        // included, but only on configured revoke paths; for example, code 0 on such a path means
        // the authorization still holds.
        private fun isAccessTokenRevoke(retCode: Int?, path: String): Boolean {
            return retCode != REVOKE_CODE && TokenMatchingPathConfig.isAccessTokenRevokePath(path)
        }
    }

    companion object {
        // 正常返回码, 撤销授权接口返回其他码表示授权已被撤销
        private const val REVOKE_CODE = 0
        private const val TAG = "IdentityManagerImpl"
    }
}
