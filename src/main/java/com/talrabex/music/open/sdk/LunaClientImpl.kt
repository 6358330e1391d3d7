/*
 * Starts the SDK and exposes its services. init stores the host config, registers the host's init
 * listener, sets the player's media-browser map, and sets up activity monitoring. It then runs two
 * Completables together: one puts the client and business implementations into the shared
 * allSingleton map, and the other registers startup tasks with LunaInitTaskManager and waits for
 * that manager's own result stream. When both complete, the initialized flag is set and every
 * registered listener gets onSDKInitComplete(true); if either fails, they get false. get hands
 * service lookup to the singleton extension.
 */
package com.talrabex.music.open.sdk

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.talrabex.biz.PlayingServiceImpl
import com.talrabex.biz.artist.ArtistServiceImpl
import com.talrabex.biz.command.ILunaCommandService
import com.talrabex.biz.command.impl.LunaCommandServiceImpl
import com.talrabex.biz.membership.IMembershipService
import com.talrabex.biz.membership.MembershipServiceImpl
import com.talrabex.biz.player.init.PlayerInitTask
import com.talrabex.biz.playing.IPlayingService
import com.talrabex.biz.playing.artist.IArtistService
import com.talrabex.biz.playing.playlist.IPlaylistService
import com.talrabex.biz.playing.search.ISearchService
import com.talrabex.biz.playlist.PlaylistServiceImpl
import com.talrabex.biz.profile.IProfileService
import com.talrabex.biz.profile.ProfileServiceImpl
import com.talrabex.biz.profile.init.DyOpenSdkInitTask
import com.talrabex.biz.report.IReportService
import com.talrabex.biz.report.ReportServiceImpl
import com.talrabex.biz.search.SearchServiceImpl
import com.talrabex.biz.startupdialog.IStartupDialogService
import com.talrabex.biz.startupdialog.impl.StartupDialogServiceImpl
import com.talrabex.biz.startupdialog.impl.init.StartupDialogInitTask
import com.talrabex.music.biz.common.api.ICommonService
import com.talrabex.music.biz.common.impl.CommonServiceImpl
import com.talrabex.music.biz.common.impl.sync.SyncInitTask
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.applog.ICommonBDApplogClient
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.base.singleton
import com.talrabex.music.common.api.logger.ICommonApmClient
import com.talrabex.music.common.api.logger.ICommonLoggerClient
import com.talrabex.music.common.api.metasec.ICommonMetaSecClient
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.applog.tob.impl.CommonApplog2BClient
import com.talrabex.music.common.arch.init.LunaInitTaskManager
import com.talrabex.music.common.arch.init.tasks.CommonApplogInitTask
import com.talrabex.music.common.arch.init.tasks.DeviceInitTask
import com.talrabex.music.common.arch.init.tasks.KevaInitTask
import com.talrabex.music.common.arch.init.tasks.LoggerInitTask
import com.talrabex.music.common.arch.init.tasks.MetasecInitTask
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.AppUtil
import com.talrabex.music.common.arch.util.Dispatcher
import com.talrabex.music.common.arch.util.device.DeviceInfoInitTask
import com.talrabex.music.common.arch.util.volume.VolumeInitTask
import com.talrabex.music.common.keva.impl.CommonKevaStorageClientImpl
import com.talrabex.music.common.metasec.impl.CommonMetaSecClientImpl
import com.talrabex.music.common.slardar.tob.CommonApmClient
import com.talrabex.music.common.slardar.tob.Slardar2BInitTask
import com.talrabex.music.open.sdk.api.config.LunaClientConfig
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.open.sdk.api.main.ILunaInitListener
import com.talrabex.music.open.sdk.api.main.ILunaService
import com.talrabex.music.open.sdk.init.ActivityMonitorInitTask
import com.talrabex.music.open.sdk.init.CommandServiceInitTask
import com.talrabex.music.open.sdk.init.ConfigInitTask
import com.talrabex.music.open.sdk.init.DataManagerInitTask
import com.talrabex.music.open.sdk.init.DeviceConfigInitTask
import com.talrabex.music.open.sdk.init.GsonInitTask
import com.talrabex.music.open.sdk.init.MembershipInitTask
import com.talrabex.music.open.sdk.init.ProfileFetchInitTask
import com.talrabex.music.open.sdk.init.ProfileInitTask
import com.talrabex.music.open.sdk.init.RefreshConfigInitTask
import com.talrabex.music.open.sdk.init.RxjavaInitTask
import com.talrabex.music.open.sdk.init.TeaInitTask
import com.talrabex.music.open.sdk.init.UserLifeCycleInitTask
import com.talrabex.music.open.sdk.init.WebViewInitTask
import com.talrabex.music.open.sdk.init.net.NetInitTask
import com.talrabex.player.api.config.init.PlayerSecureConfig
import io.reactivex.Completable

/**
 * Because _isInitialized turns true only in the success callback, an init call made after a
 * failure, or before an earlier call has completed, runs the whole sequence again and registers
 * the host listener a second time.
 */
class LunaClientImpl : ILunaClient {

    /**
     * Volatile so that isInitialized, read on any thread, sees the write made in the completion
     * callback, which runs on whatever thread the merged Completable completes on.
     */
    @Volatile
    private var _isInitialized = false

    /**
     * Reading config before the first init call throws UninitializedPropertyAccessException.
     */
    private lateinit var mConfig: LunaClientConfig

    /**
     * Holds the host listener added during init plus any listener added through
     * registerInitListener; all of them receive the single success or failure result.
     */
    private val initListenerDispatcher = Dispatcher<ILunaInitListener>()

    /**
     * Stays null until the end of the injection block, so every logger?. call made before that
     * point does nothing.
     */
    private var logger: HostLogger? = null

    override fun clearCache() {
    }

    /**
     * Does not check _isInitialized, so it can be called before or during startup; what it returns
     * then is decided by singleton().
     */
    override fun <T : ILunaService> get(clazz: Class<T>): T {
        return clazz.singleton()
    }

    override val config: LunaClientConfig
        get() = mConfig

    /**
     * NameNotFoundException is declared because initActivityMonitor declares it; any exception
     * from the synchronous steps before subscribe escapes to the caller, and no listener is
     * notified.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun init(config: LunaClientConfig) {
        if(_isInitialized) {
            logger?.i { "LunaClientImpl init already initialized." }
        } else {
            mConfig = config
            // The host listener is registered before any work starts, so it is already in the
            // dispatcher when the result is dispatched.
            initListenerDispatcher.registerCallback(config.hostDepend.getInitListener())
            // The map is null when the host gives no player config or no media-session data, and
            // null is then passed to the builder.
            PlayerSecureConfig.Builder()
                .setMediaBrowserServiceClientPackageNameAndRootIdMap(
                    mConfig.hostDepend?.getPlayerConfig()?.mediaSessionConfigData?.mediaBrowserServiceClientPackageNameAndRootIdMap
                )
                .buildAndInit()
            // The host's context is cast to Application further down, so a non-Application context
            // fails here with a ClassCastException before any Completable is subscribed.
            initActivityMonitor(config.hostDepend.getAppInfo().mContext)
            // merge subscribes to its sources in list order, and neither create block names a
            // scheduler, so the injection block runs, and sets logger, before task registration
            // begins; the first error from either source ends the merge with that error.
            Completable.merge(listOf(
                injectAllImplementation(),
                initDependencies(config.hostDepend.getAppInfo().mContext)
            )).subscribe({
                // The flag is set before dispatching, so a listener that checks isInitialized
                // inside onSDKInitComplete sees true.
                _isInitialized = true
                logger?.i { "LunaClientImpl init Success." }
                initListenerDispatcher.dispatch { it.onSDKInitComplete(true) }
            },{
                logger?.e(it) { "LunaClientImpl init error." }
                // The flag stays false on this path, so a later init call runs everything again.
                initListenerDispatcher.dispatch { it.onSDKInitComplete(false) }
            })
        }

    }

    override val isInitialized: Boolean
        get() = _isInitialized

    override fun registerInitListener(listener: ILunaInitListener) {
        initListenerDispatcher.registerCallback(listener)
    }

    override fun unregisterInitListener(listener: ILunaInitListener) {
        initListenerDispatcher.unregisterCallback(listener)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun initActivityMonitor(context: Context) {
        // Throws ClassCastException unless the context is the Application itself.
        ActivityMonitor.init(context as Application)
        AppUtil.init(context)
    }

    private fun injectAllImplementation(): Completable {
        // newInstance needs a public no-argument constructor. In the client blocks below, a
        // missing class or a failing constructor is only printed and the next block still runs, so
        // none of these blocks fails the Completable. An exception thrown outside the try blocks,
        // for example by a business-service constructor, is passed by Completable.create to
        // onError and fails init.
        return Completable.create { emitter ->
            // each client is required to be non-null; an already registered one ends up in the catch and is printed
            try {
                var service: ICommonApplogClient? = null
                if (!allSingleton.containsKey(ICommonApplogClient::class.java)) {
                    service = CommonApplog2BClient::class.java.newInstance()
                    // The second containsKey check skips the put when the key was filled after the
                    // first check, so the entry already in the map is kept.
                    if (!allSingleton.containsKey(ICommonApplogClient::class.java)) {
                        allSingleton[ICommonApplogClient::class.java] = service
                    }
                }
                service!!
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            try {
                var service: ICommonBDApplogClient? = null
                if (!allSingleton.containsKey(ICommonBDApplogClient::class.java)) {
                    // The class is loaded by name, so if it is not on the classpath a
                    // ClassNotFoundException is printed and ICommonBDApplogClient stays
                    // unregistered.
                    service =
                        Class.forName("com.talrabex.music.common.applog.bd.impl.CommonApplogBDClient")
                            .newInstance() as ICommonBDApplogClient
                    if (!allSingleton.containsKey(ICommonBDApplogClient::class.java)) {
                        allSingleton[ICommonBDApplogClient::class.java] = service
                    }
                }
                service!!
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            try {
                var service: ICommonLoggerClient? = null
                if (!allSingleton.containsKey(ICommonLoggerClient::class.java)) {
                    // The class name comes from the companion's loggerImplName.
                    service = Class.forName(loggerImplName).newInstance() as ICommonLoggerClient
                    if (!allSingleton.containsKey(ICommonLoggerClient::class.java)) {
                        allSingleton[ICommonLoggerClient::class.java] = service
                    }
                }
                service!!
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            try {
                var service: ICommonApmClient? = null
                if (!allSingleton.containsKey(ICommonApmClient::class.java)) {
                    service = CommonApmClient::class.java.newInstance()
                    if (!allSingleton.containsKey(ICommonApmClient::class.java)) {
                        allSingleton[ICommonApmClient::class.java] = service
                    }
                }
                service!!
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            try {
                var service: ICommonMetaSecClient? = null
                if (!allSingleton.containsKey(ICommonMetaSecClient::class.java)) {
                    service = CommonMetaSecClientImpl::class.java.newInstance()
                    if (!allSingleton.containsKey(ICommonMetaSecClient::class.java)) {
                        allSingleton[ICommonMetaSecClient::class.java] = service
                    }
                }
                service!!
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

            try {
                var service: ICommonStorageClient? = null
                if (!allSingleton.containsKey(ICommonStorageClient::class.java)) {
                    service = CommonKevaStorageClientImpl::class.java.newInstance()
                    if (!allSingleton.containsKey(ICommonStorageClient::class.java)) {
                        allSingleton[ICommonStorageClient::class.java] = service
                    }
                }
                service!!
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            //biz services
            CommonServiceImpl().run {
                // The implementation is built even when its key is already present, and it is then
                // discarded; the first registration for each interface wins, so a host-supplied
                // entry is never replaced.
                if(!allSingleton.containsKey(ICommonService::class.java)) {
                    allSingleton[ICommonService::class.java] = this
                }
            }
            ProfileServiceImpl().run {
                if(!allSingleton.containsKey(IProfileService::class.java)) {
                    allSingleton[IProfileService::class.java] = this
                }
            }
            PlayingServiceImpl().run {
                if(!allSingleton.containsKey(IPlayingService::class.java)) {
                    allSingleton[IPlayingService::class.java] = this
                }
            }
            PlaylistServiceImpl().run {
                if(!allSingleton.containsKey(IPlaylistService::class.java)) {
                    allSingleton[IPlaylistService::class.java] = this
                }
            }
            MembershipServiceImpl().run {
                if(!allSingleton.containsKey(IMembershipService::class.java)) {
                    allSingleton[IMembershipService::class.java] = this
                }
            }
            ReportServiceImpl().run {
                if(!allSingleton.containsKey(IReportService::class.java)) {
                    allSingleton[IReportService::class.java] = this
                }
            }
            SearchServiceImpl().run {
                if(!allSingleton.containsKey(ISearchService::class.java)) {
                    allSingleton[ISearchService::class.java] = this
                }
            }
            ArtistServiceImpl().run {
                if(!allSingleton.containsKey(IArtistService::class.java)) {
                    allSingleton[IArtistService::class.java] = this
                }
            }
            LunaCommandServiceImpl().run {
                if(!allSingleton.containsKey(ILunaCommandService::class.java)) {
                    allSingleton[ILunaCommandService::class.java] = this
                }
            }
            StartupDialogServiceImpl().run {
                if(!allSingleton.containsKey(IStartupDialogService::class.java)) {
                    allSingleton[IStartupDialogService::class.java] = this
                }
            }
            // Created only after all registrations, so log lines are written only in the later
            // success or error callbacks of init and initDependencies.
            logger = HostLogger("LunaSdk", "init-LunaClientImpl")
            emitter.onComplete()
        }
    }

    private fun initDependencies(context: Context): Completable {
        return Completable.create { emitter ->
            LunaInitTaskManager.run {
                // The tasks are registered in this order; whether the order sets their run order
                // is decided by LunaInitTaskManager.
                registerInitTask(ActivityMonitorInitTask())
                registerInitTask(DeviceInitTask())
                registerInitTask(GsonInitTask())
                registerInitTask(KevaInitTask())
                registerInitTask(LoggerInitTask())
                registerInitTask(CommonApplogInitTask())
                registerInitTask(CommandServiceInitTask())
                registerInitTask(Slardar2BInitTask())
                registerInitTask(MetasecInitTask())
                registerInitTask(NetInitTask())
                registerInitTask(DyOpenSdkInitTask())
                registerInitTask(ProfileInitTask())
                registerInitTask(ProfileFetchInitTask())
                registerInitTask(MembershipInitTask())
                registerInitTask(StartupDialogInitTask())
                registerInitTask(PlayerInitTask())
                registerInitTask(UserLifeCycleInitTask())
                registerInitTask(ConfigInitTask())
                registerInitTask(DeviceConfigInitTask())
                registerInitTask(DataManagerInitTask())
                registerInitTask(RefreshConfigInitTask())
                registerInitTask(WebViewInitTask())
                registerInitTask(SyncInitTask())
                registerInitTask(RxjavaInitTask())
                registerInitTask(TeaInitTask())
                registerInitTask(VolumeInitTask())
                registerInitTask(DeviceInfoInitTask())
                // Inside run, this call resolves to LunaInitTaskManager's init(context), not this
                // class's init, which takes a LunaClientConfig.
                init(context)
                // The task manager's subject, not this class's Boolean; whatever it emits decides
                // whether this Completable completes or fails.
                this.isInitialized.subscribe({
                    logger?.i { "LunaClientImpl initDependencies Success." }
                    // logger is already set here, because the injection block ran to completion
                    // before this block was subscribed.
                    emitter.onComplete()
                },{
                    logger?.e(it) { "LunaClientImpl initDependencies Error." }
                    // This error makes the merged Completable fail, so init dispatches
                    // onSDKInitComplete(false) and leaves the flag false.
                    emitter.onError(it)
                })
            }
        }
    }

    companion object {

        /**
         * Returns the same class name on each read; the logger block loads it by reflection and
         * registers it under ICommonLoggerClient.
         */
        private val loggerImplName: String
            get() = "com.talrabex.music.common.slardar.tob.CommonLoggerClient"
    }

}
