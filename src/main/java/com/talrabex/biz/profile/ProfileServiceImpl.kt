/*
 * Keeps the user's access and client tokens fresh and answers profile queries. `init` sets up the
 * identity manager and then hooks a network listener and a player listener. Token fetches start
 * from cold start or a foreground switch (`fetch`), from a reconnect, or from periodic polling,
 * and all of them go through `fetchToken`. When a fetch ends, the next polling run is rescheduled
 * on a dedicated handler thread, so polling keeps itself going. Authorization changes refresh the
 * app-log account info and then notify the composite listener. `init` must run before anything
 * that reads the lateinit `mIdentityManager`.
 */
package com.talrabex.biz.profile

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.talrabex.biz.profile.authorization.FetchClientTokenContext
import com.talrabex.biz.profile.authorization.FetchTokenContext
import com.talrabex.biz.profile.authorization.IAuthorizationListener
import com.talrabex.biz.profile.authorization.ITokenInfo
import com.talrabex.biz.profile.authorization.TokenType
import com.talrabex.biz.profile.config.TokenExpireConfig
import com.talrabex.biz.profile.msetting.ProfileMSettingManager
import com.talrabex.biz.profile.my.MyRecentPlayMediaResult
import com.talrabex.biz.profile.net.NetClientTokenTriggerType
import com.talrabex.biz.profile.net.NetGetMyRecentPlayedRequest
import com.talrabex.biz.profile.player.ProfilePlayerPluginBinder
import com.talrabex.biz.profile.repo.ProfileRepo
import com.talrabex.biz.profile.view.ProfileAuthorizationView
import com.talrabex.music.common.api.applog.AppLogAccountInfo
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.arch.error.toError
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.NetworkChangeEvent
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.music.common.arch.net.toQueueItemRequestInfo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.contract.IViewContainer
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.profile.NetRecentPlayedScene
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.FetchScene
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder
import com.talrabex.player.api.queue.item.IPlayable
import io.reactivex.Completable
import io.reactivex.Observable

internal class ProfileServiceImpl : IProfileService {
    private val mLogger = HostLogger("Luna-Profile", "ProfileServiceImpl")
    private lateinit var mIdentityManager: IdentityManagerImpl
    /**
     * Stays true until a `getMyInfo` subscription in `fetch` succeeds; after that, my info is
     * fetched again only when the avatar is expiring soon.
     */
    private var isLunaMeFirstFetch = true

    /* Network change listener. */
    private val mNetworkListener = { event: NetworkChangeEvent ->
        if (event.isConnected) {
            mLogger.i { "network change, try fetch." }
            // Only connected events trigger a fetch; the result is fire-and-forget with both
            // outcomes logged, and `fetchToken` still reschedules polling afterwards.
            val context =
                FetchClientTokenContext(NetClientTokenTriggerType.NETWORK_CHANGE)
            fetchToken(
                FetchTokenContext(
                    clientTokenContext = context
                )
            ).subscribe(
                { mLogger.i { "fetch token because network change" } },
                { mLogger.e(it) { "fetch token failed! because network change" } })
        }
    }

    /**
     * Built on first use, so `profile_thread` is started only when `startTokenCheck` first runs;
     * every polling run executes on its looper.
     */
    private val mHandler by lazy {
        val thread = HandlerThread("profile_thread")
        thread.start()
        Handler(thread.looper)
    }

    /**
     * Both token fetches run together, and the returned `Completable` finishes only when both have
     * finished.
     */
    private fun fetchToken(context: FetchTokenContext): Completable {
        // access token fail will not retry
        // client token will retry
        val accessTokenCompletable = mIdentityManager.fetch(
            TokenType.AccessToken,
            context = context
        )
        val clientTokenCompletable =
            mIdentityManager.fetch(
                TokenType.ClientToken,
                context = context
            )
                .retry(3)
        // `mergeDelayError` lets the client token fetch finish even if the access token fetch
        // fails; any error is emitted only after both end.
        return Completable.mergeDelayError(
            listOf(
                accessTokenCompletable,
                clientTokenCompletable
            )
        ).doFinally {
            // `doFinally` runs on complete, on error and on dispose, so polling is rescheduled
            // whatever the fetch outcome.
            startTokenCheck()
        }
    }

    override fun abortAuthorization() {
        mIdentityManager.abortAuthorization()
    }

    override fun authorize(eventContext: EventContext?, context: Context, container: IViewContainer, listener: IProfileStateListener?) {
        ProfileAuthorizationView.startAuthorize(eventContext, context, container, listener)
    }

    /**
     * The QR-code variant goes through the identity manager, while the other overload hands the
     * whole flow to `ProfileAuthorizationView`.
     */
    override fun authorize(
        eventContext: EventContext?,
        context:
        Context,
        handler:
        IAuthorQRCodeHandler,
        listener:
        IProfileStateListener?
    ) {
        mIdentityManager.authorize(eventContext, context, handler, listener)
    }

    override fun fetch(hostDepend: ILunaDepend, fetchScene: FetchScene): Completable {
        // The `when` is used as an expression, so it must cover every `FetchScene`; a new scene
        // will not compile until it is mapped here.
        val triggerType = when (fetchScene) {
            FetchScene.INIT -> NetClientTokenTriggerType.COLD_START
            FetchScene.FOREGROUND_BACKGROUND_SWITCH -> NetClientTokenTriggerType.FOREGROUND_BACKGROUND_SWITCH
        }
        val context =
            FetchClientTokenContext(triggerType)
        return fetchToken(
            FetchTokenContext(
                clientTokenContext = context
            )
        ).doOnComplete {
            // Runs only if both token fetches succeed; on error, neither settings nor my info are
            // fetched.
            ProfileMSettingManager.fetch()
            (UserLifecyclePluginStore.getPlugin(
                ProfileRepo::class.java)
                ?.takeIf {
                    // `takeIf` turns a failed condition into null, which leads to the "abort" log.
                    // Example: authorized, not the first fetch and avatar not expiring gives
                    // false, so nothing is fetched.
                    val isAuthorized = this.isAuthorized()
                    val isAvatarExpiringSoon = getAccount().user.isAvatarExpiringSoon
                    (isAuthorized && (this.isLunaMeFirstFetch || isAvatarExpiringSoon)).also { condition ->
                        mLogger.i { "fetch my info condition: $condition, isAuthorized = $isAuthorized, isLunaMeFirstFetch = $isLunaMeFirstFetch, isAvatarExpiringSoon = $isAvatarExpiringSoon" }
                    }
                }
                ?.getMyInfo())?.let {
                // This subscription is separate from the returned `Completable`, so `fetch`
                // completes without waiting for my info. The first-fetch flag is cleared only on
                // success, so a failed attempt is retried on the next fetch.
                it.subscribe({
                    this.isLunaMeFirstFetch = false
                    mLogger.i { "fetch my info success." }
                }, {
                    mLogger.e(it) { "fetch my info failed!" }
                })
            }?: mLogger.i { "fetch my info abort~."}
        }
    }

    override fun getAccount(): IAccount = mIdentityManager.getAccount()
    /**
     * Falls back to an empty string when the user id is null.
     */
    override fun getAccountId(): String = getAccount().user.id ?: ""

    override fun getMyRecentPlayMedia(cursor: String?, count: Int?, mediaType: NetItemName?, scene: NetRecentPlayedScene?): Observable<MyRecentPlayMediaResult> {
        // Null when no `ProfileRepo` plugin is registered for the current user.
        val repoObservable = UserLifecyclePluginStore.getPlugin(ProfileRepo::class.java)
            ?.getMyRecentPlayMedia(
                NetGetMyRecentPlayedRequest(
                    cursor,
                    count,
                    mediaType,
                    scene
                )
            )

        val updatedObservable = repoObservable?.map {
            // Wraps the response data and attaches queue-item request info derived from the same
            // response.
            MyRecentPlayMediaResult(it.data).apply {
                update(it.toQueueItemRequestInfo())
            }
        }

        // A missing repo is reported as an error emission, not as a null return.
        return updatedObservable ?: Observable.error<MyRecentPlayMediaResult>("Repo is null".toError())
    }

    /**
     * Builds a new binder on every call.
     */
    override fun getPlayerPluginBinder(): IPlayerPluginBinder = ProfilePlayerPluginBinder()

    /**
     * The identity manager is set up first because the listeners registered next can trigger
     * fetches that use it. The player listener feeds `lastPlayTimeMs` for the idle check.
     */
    override fun init(hostDepend: ILunaDepend) {
        initIdentityManager()
        ProfileMSettingManager.init()
        NetworkManager.addNetworkChangeListener(mNetworkListener)
        LunaPlayer.getPlayingPlayer().addPlayerListener(mPlayerListener)
    }

    override fun isAuthorized(): Boolean = mIdentityManager.isAuthorized()

    override fun isBasicFunctionModeEnable(): Boolean {
        return ProfileMSettingManager.isBasicFunctionModeEnable()
    }

    override fun isPersonalizedRecommendEnable(): Boolean {
        return ProfileMSettingManager.isPersonalizedRecommendEnable()
    }

    override fun isPlaylistOwner(playlist: NetPlaylist?): Boolean {
        // Returns true when the playlist, its `baseInfo` or its `ownerId` is null or the owner id
        // is empty. Otherwise it compares the owner id with the account's user id: owner "a" and
        // user "b" gives false.
        return playlist?.baseInfo?.ownerId?.takeIf { it.isNotEmpty() }?.let {
            it == getAccount().user.id
        } ?: true
    }

    override fun registerProfileListener(listener: IProfileStateListener) {
        mListener.registerListener(listener)
    }

    override fun revokeAuthorize() {
        mIdentityManager.revokeAuthorize()
    }

    override fun setBasicFunctionMode(enable: Boolean): Completable {
        return ProfileMSettingManager.setBasicFunctionMode(enable)
    }

    override fun setPersonalizedRecommend(enable: Boolean): Completable {
        return ProfileMSettingManager.setPersonalizedRecommend(enable)
    }

    override fun unregisterProfileListener(listener: IProfileStateListener) {
        mListener.unregisterListener(listener)
    }

    /**
     * Fills the fixed positional fields of the account info: the device id is read into two slots,
     * and the account id and authorized state each fill two slots (the state once as a Boolean,
     * once via `getString`). Every other slot is an empty string.
     */
    private fun getAppLogParams(): AppLogAccountInfo {
        return AppLogAccountInfo(
            isAuthorized(),
            "",
            (allSingleton.get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.getDeviceId(),
            (allSingleton.get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.getDeviceId(),
            "",
            "",
            "",
            getAccountId(),
            isAuthorized().getString(),
            isAuthorized().getString(),
            "",
            getAccountId()
        )
    }

    /**
     * Written by the player listener and read by the polling runnable on `profile_thread`. It
     * starts at construction time, so before any playback the idle check measures from service
     * creation.
     */
    @Volatile
    private var lastPlayTimeMs = System.currentTimeMillis()

    private val mPlayerListener = object : IPlayerListener {
        override fun onPlaybackTimeChanged(playable: IPlayable, currentTimeMs: Long) {
            super.onPlaybackTimeChanged(playable, currentTimeMs)
            lastPlayTimeMs = System.currentTimeMillis()
        }
    }

    /**
     * When polling is disabled, it returns without rescheduling, so it stays stopped until the
     * next `fetchToken` reschedules it.
     */
    private val mPollingRunnable = Runnable {
        if (!TokenExpireConfig.isPollingEnabled) {
            mLogger.i { "Token polling is disabled by config." }
            return@Runnable
        }

        // The idle path reschedules directly; the other path reschedules through `fetchToken`'s
        // `doFinally`, and both its outcomes are ignored by the empty handlers.
        if (TokenExpireConfig.isIdlePollingDisabled && TokenExpireConfig.isCurrentlyIdle(lastPlayTimeMs)) {
            mLogger.i { "Token polling is skipped because the app is currently idle." }
            // 重新启动下一次轮询
            startTokenCheck()
        } else {
            mLogger.i { "Token polling triggered." }
            val context =
                FetchClientTokenContext(NetClientTokenTriggerType.PERIODIC_POLLING)
            fetchToken(
                FetchTokenContext(
                    clientTokenContext = context
                )
            ).subscribe({}, {})
        }
    }


    private val accessTokenListener = object : IAuthorizationListener {
        // App-log account info is refreshed before listeners hear the new status, so they see the
        // updated logging state.
        override fun onAuthorizationChange(status: AuthorizeStatus, info: ITokenInfo?) {
            maybeUpdateAppLogUserInfo()
            mListener.onAuthStateChange(status)
        }
    }

    private fun maybeUpdateAppLogUserInfo() {
        (allSingleton.get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.onAccountChange(getAppLogParams())
    }

    /**
     * Every access returns the same `CompositeProfileStateListener` object, which holds the
     * registered listeners.
     */
    private val mListener: CompositeProfileStateListener
        get() = CompositeProfileStateListener

    private fun initIdentityManager() {
        // A new instance is always assigned to `mIdentityManager` but stored in `allSingleton`
        // only if no `IIdentityManager` is present. `init()` is then called on whichever instance
        // the map holds.
        mIdentityManager = IdentityManagerImpl().also {
            if (!allSingleton.containsKey(IIdentityManager::class.java)) {
                allSingleton.put(IIdentityManager::class.java, it)
            }
        }
        (allSingleton.get(IIdentityManager::class.java) as? IIdentityManager)?.init()
        mIdentityManager.registerAuthorizationListener(accessTokenListener)
        maybeUpdateAppLogUserInfo()
    }

    private fun startTokenCheck() {
        mHandler.apply {
            // Removing the pending run first keeps at most one scheduled poll, so repeated fetches
            // restart the timer. Example: with a 60000 ms interval, fetches at 0 s and 10 s leave
            // one run at 70 s.
            removeCallbacks(mPollingRunnable)
            postDelayed(mPollingRunnable, TokenExpireConfig.tokenRefreshInterval)
        }
    }
}
