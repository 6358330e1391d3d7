/*
 * Initializes the Luna SDK client at startup and suspends until the SDK reports whether
 * initialization succeeded. The task's run passes its coroutine continuation into a
 * LunaDependImpl. The SDK queries that object for app, device, drive-limit, network, player and
 * audio-focus settings, mostly taken from the platform returned by PlatformLoader. The same object
 * is the SDK's init listener: its onSDKInitComplete sets up event reporting and web link handling,
 * starts the player state helpers and then resumes the waiting task with the success flag. A
 * nested remote-control listener forwards media-session commands to the platform's optional
 * callback after handing it the current player controller.
 */
package com.talrabex.music.car.app.framework.inittask

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver

import com.talrabex.biz.profile.IProfileService
import com.talrabex.music.biz.common.api.ICommonService
import com.talrabex.music.biz.common.api.driveLimitService
import com.talrabex.music.biz.common.api.webkitService
import com.talrabex.music.car.adaption.common.IVehicle
import com.talrabex.music.car.adaption.common.MediaSessionCallback
import com.talrabex.music.car.adaption.drivelimit.DriveLimitData
import com.talrabex.music.car.adaption.drivelimit.IDriveLimitListener
import com.talrabex.music.car.adaption.framework.MediaStateRecorder
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.car.app.framework.inittask.player.LunaPlayerPluginBinder
import com.talrabex.music.car.player.GlobalPlayerListener
import com.talrabex.music.common.idl.drivelimit.LunaSdkDriveLimitData
import com.talrabex.music.common.idl.webkit.IWebkitListener
import com.talrabex.music.open.sdk.api.config.DeviceInfo
import com.talrabex.music.open.sdk.api.config.HostAppInfo
import com.talrabex.music.open.sdk.api.config.HostChannel
import com.talrabex.music.open.sdk.api.config.LunaApmConfig
import com.talrabex.music.open.sdk.api.config.LunaApplogConfig
import com.talrabex.music.open.sdk.api.config.LunaClientConfig
import com.talrabex.music.open.sdk.api.config.LunaCommonConfig
import com.talrabex.music.open.sdk.api.config.LunaDriveLimitConfig
import com.talrabex.music.open.sdk.api.config.LunaNetworkConfig
import com.talrabex.music.open.sdk.api.config.PlayerConfig
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import com.talrabex.music.open.sdk.api.main.ILunaInitListener
import com.talrabex.music.service.core.applog.CubeAppLogger
import com.talrabex.music.service.core.config.CubePlatformConfig
import com.talrabex.music.service.core.env.CubeEnv
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.androidservice.MediaSessionConfigData
import com.talrabex.player.api.mediaplayer.audiofocus.AudioFocusConfigData
import com.talrabex.player.api.mediaplayer.audiofocus.DefaultAudioFocusConfigData
import com.talrabex.player.api.remotecontrol.IRemoteControl
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.IRemoteControlFactory
import com.talrabex.player.api.remotecontrol.RemoteControlListener

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Startup task whose run returns only when one of three things happens: the SDK's completion
 * callback resumes it, the coroutine is cancelled, or initialization throws.
 */
class LunaInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {

    /**
     * Created on first use inside awaitInit and kept for the task's lifetime, so one instance is
     * registered with the platform's drive-limit manager.
     */
    private val driveLimitListener: IDriveLimitListener by lazy {
        object : IDriveLimitListener {
            override fun onDriveLimitChanged(data: DriveLimitData) {
                // Converts the platform's drive-limit flag to the SDK type; when driveLimitService
                // is null the change is dropped.
                val sdkData = LunaSdkDriveLimitData(isDriveLimit = data.isInDriveLimit)
                driveLimitService?.notifyDriveLimitChanged(sdkData)
            }
        }
    }

    /**
     * Suspends on a cancellable continuation that LunaDependImpl resumes from onSDKInitComplete,
     * so the Boolean result is that callback's isSuccess flag. If the SDK never calls it, the
     * coroutine stays suspended until cancelled, and resuming the same continuation twice throws
     * IllegalStateException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private suspend fun awaitInit() = suspendCancellableCoroutine<Boolean> { continuation ->
        ILunaClient.inst().init(LunaClientConfig.Builder().setHostDepend(LunaDependImpl(application, continuation)).build())
        // Registered after init has been started; when the platform has no drive-limit manager,
        // nothing is registered and changes are not pushed from here.
        PlatformLoader.getPlatform().driveLimitManager?.addDriveLimitListener(driveLimitListener)
    }

    /**
     * Both outcomes are only logged; an exception from init or from listener registration is
     * caught here and does not leave the task.
     */
    override suspend fun run() {
        try {
            val ret = awaitInit()
            CubeLogger.d(TASK_NAME, "init success" + ":$ret")
        } catch (e: Exception) {
            CubeLogger.d(TASK_NAME, "init found exception")
            e.printStackTrace()
        }
    }

    /**
     * Supplies the SDK's host settings and receives its init callbacks. getInitListener returns
     * this instance, so the callbacks reach the object that holds the continuation. With the
     * default null continuation, onSDKInitComplete still does all its setup but resumes nothing.
     */
    class LunaDependImpl(private val context: Context, private val continuation:
    Continuation<Boolean>? = null) : ILunaDepend, ILunaInitListener {

        /**
         * Built once, on the first getAppInfo call; isDebug is true when the environment is a
         * debug build or watermarking is enabled in the platform config.
         */
        private val mAppInfo: HostAppInfo by lazy {
            HostAppInfo.Builder(context)
                .appId("YOUR_APP_ID")
                .clientKey("YOUR_CLIENT_KEY")
                .channel(findSdkChannel())
                .deviceName(CubeEnv.getDeviceName())
                .appName(CubeEnv.getAppName())
                .enableDayMode(CubePlatformConfig.enableDayMode())
                .appChineseName(context.getString(com.talrabex.music.car.common.R.string.common_app_name))
                .isDebug(CubeEnv.isDebug() || CubePlatformConfig.enableWaterMarking())
                .packageName(context.packageName)
                .versionName(CubeEnv.getVersionName())
                .versionCode(CubeEnv.getVersionCode())
                .build()
        }

        /**
         * Built eagerly with builder defaults, so every getApplogConfig call returns the same
         * instance.
         */
        private val mApplogConfig: LunaApplogConfig = LunaApplogConfig.Builder().build()

        override fun getAppInfo(): HostAppInfo {
            return mAppInfo
        }

        override fun getApplogConfig(): LunaApplogConfig {
            return mApplogConfig
        }
        /**
         * Resolved once from the platform and shared by findSdkChannel and getDeviceInfo, so both
         * report the same vehicle.
         */
        private val vehicle: IVehicle by lazy {
            PlatformLoader.getPlatform().deviceInfo
        }

        /**
         * Reads the channel from the shared vehicle and logs it; it is used only while mAppInfo is
         * being built.
         */
        private fun findSdkChannel(): HostChannel = vehicle.hostChannel().also {
            CubeLogger.d("InitTask", "host channel:$it")
        }

        /**
         * A new config is built on every call, so the UI scale reflects the context's resources at
         * the moment the SDK asks.
         */
        override fun getCommonConfig(): LunaCommonConfig {
            return LunaCommonConfig.Builder()
                    .uiScale(
                            UiManager.getAdaptedDialogContentFitScale(context.resources)
                    )
                    .enableLottieAnimation(PlatformLoader.getPlatform().platformConfig.enableLottieAnimation())
                    .build()
        }

        /**
         * Both lambdas read the platform's drive-limit manager when the SDK invokes them, not when
         * this config is built.
         */
        override fun getDriveLimitConfig(): LunaDriveLimitConfig {
            return LunaDriveLimitConfig.Builder()
                    .setGetDriveLimitData {
                        // A missing manager or missing current data is reported as not in drive
                        // limit (false).
                        val data = PlatformLoader.getPlatform().driveLimitManager?.driveLimitData
                        LunaSdkDriveLimitData(data?.isInDriveLimit ?: false)
                    }.setIsDriveLimitIgnored {
                        // A null argument ends the lambda with false before the manager is
                        // consulted.
                        it ?: return@setIsDriveLimitIgnored false

                        // Without a manager, nothing is treated as ignored.
                        PlatformLoader.getPlatform().driveLimitManager?.isDriveLimitIgnored(it)
                                ?: false
                    }.build()
        }

        override fun getInitListener(): ILunaInitListener {
            return this
        }

        override fun getLunaApmConfig(): LunaApmConfig {
            return LunaApmConfig.Builder().enableLogToLogcat(PlatformLoader.getPlatform().platformConfig.enableLogToLogcat()).build()
        }

        /**
         * Falls back to the interface's default network config when the platform gives none; the
         * ?. also covers getPlatform returning null here.
         */
        override fun getNetworkConfig(): LunaNetworkConfig {
            return PlatformLoader.getPlatform()?.lunaNetworkConfig
                ?: super.getNetworkConfig()
        }

        /**
         * Each call builds a fresh PlayerConfig with a single remote-control factory. It also
         * reads the platform's optional media-session and audio-focus customizers.
         */
        override fun getPlayerConfig(): PlayerConfig {
            CubeLogger.d("LunaInitTask", "getPlayerConfig")
            // The listener factory reads customMediaSessionCallback each time it creates a
            // listener, so every new listener gets whatever callback the platform holds at that
            // moment.
            val remoteControlFactoryList = arrayListOf<IRemoteControlFactory>(object : IRemoteControlFactory {
                override fun createRemoteControl(adapter: IRemoteControlAdapter): IRemoteControl {
                    return CubeRemoteControl(adapter)
                }

                override fun createRemoteControlListener(adapter: IRemoteControlAdapter): RemoteControlListener {
                    CubeLogger.d("LunaInitTask", "createRemoteControlListener")
                    return CubeRemoteControlListener(adapter, PlatformLoader.getPlatform().customMediaSessionCallback)
                }
            })
            // With a null customMediaSessionCallback, the defaults are: media browser service on,
            // media session for a disabled browser service off, and no bind at init. The package
            // whitelist and the playback-time update config are both null. Audio focus always uses
            // the default controller; without an audioFocusCustomizer it has no customizer and
            // abandons focus on pause.
            return PlayerConfig.Builder()
                    .setMediaSessionConfigData(MediaSessionConfigData(
                            enableMediaBrowserService = PlatformLoader.getPlatform().customMediaSessionCallback?.enableMediaBrowserService()
                                    ?: true,
                            enableMediaSessionIfMediaBrowserServiceDisabled = PlatformLoader.getPlatform().customMediaSessionCallback?.enableMediaSessionIfMediaBrowserServiceDisabled()
                                    ?: false,
                            remoteControlFactories = remoteControlFactoryList,
                            mediaBrowserServiceClientPackageNameAndRootIdMap = PlatformLoader.getPlatform().customMediaSessionCallback?.getAccessPackageWhiteList(),
                            bindServiceWhenInit = PlatformLoader.getPlatform().customMediaSessionCallback?.needBindServiceWhenInit() ?: false,
                            mediaSessionPlaybackTimeUpdateConfig = PlatformLoader.getPlatform().customMediaSessionCallback?.getMediaSessionPlaybackTimeUpdateConfig()
                    ))
                    .setAudioFocusConfigData(AudioFocusConfigData(
                            defaultAudioFocusConfigData = DefaultAudioFocusConfigData(
                                    enableDefaultAudioFocusController = true,
                                    defaultAudioFocusControllerCustomizer = PlatformLoader.getPlatform().audioFocusCustomizer?.getDefaultAudioFocusControllerCustomizer(),
                                    abandonAudioFocusWhenPause = PlatformLoader.getPlatform().audioFocusCustomizer?.abandonAudioFocusWhenPause()
                                            ?: true
                            ),
                            customAudioFocusController = null,
                    ))
                    .setPlayerPluginBinder(LunaPlayerPluginBinder())
                    .setEnablePlayerKernelLog(true)
                    .build()
        }

        /**
         * Only logged, as are onPlayerInitComplete and onProfileInitComplete.
         */
        override fun onDeviceIdInitComplete() {
            CubeLogger.d("LunaInitTask", "onDeviceIdInitComplete")
        }

        override fun onPlayerInitComplete() {
            CubeLogger.d("LunaInitTask", "onPlayerInitComplete")
        }

        override fun onProfileInitComplete() {
            CubeLogger.d("LunaInitTask", "onProfileInitComplete")
        }

        /**
         * The order of steps matters here, because the task waiting in awaitInit resumes only at
         * the very end.
         */
        override fun onSDKInitComplete(isSuccess: Boolean) {
            CubeLogger.d("LunaInitTask", "onSDKInitComplete isSuccess: $isSuccess")

            // Device id, install id and user id are read only after a successful init; on failure
            // the app logger and web listener are not set up.
            if (isSuccess) {
                val tobDid = ILunaClient.inst().get(ICommonService::class.java).deviceId
                val tobIid = ILunaClient.inst().get(ICommonService::class.java).getInstallId()
                val userId = ILunaClient.inst().get(IProfileService::class.java).getAccount().user.id
                CubeLogger.d("LunaInitTask", "onSDKInitComplete tobDid: $tobDid, tobIid: $tobIid, userId: $userId")
                // A null user id is passed as an empty string; events logged through CubeAppLogger
                // are forwarded to the SDK's event service by this lambda.
                CubeAppLogger.inject(tobDid, tobIid, userId ?: "") { eventName, eventParams ->
                    ILunaClient.inst().get(ICommonService::class.java).getEventService().reportEvent(eventName,eventParams)
                }

                // Skipped without any log when webkitService is null.
                webkitService?.registerWebkitListener(object : IWebkitListener {
                    override fun shouldOverrideUrlLoading(context: Context?, url: String?): Boolean {
                        // A null url is left to the web view.
                        url ?: return false
                        val path = Uri.parse(url)
                        CubeLogger.d("LunaInitTask", "shouldOverrideUrlLoading url: $url path:${path.path}")
                        if (path.path == VIP_CENTER_PATH) {
                            return false // vip中心降级前端H5处理
                        } else {
                            PlatformLoader.getPlatform().webHookHandler?.openSysBrowser(url, this@LunaDependImpl.context) // h5页面使用系统浏览器
                            // True is returned whether or not a webHookHandler exists.
                            return true
                        }
                    }
                })
            }
            // These run on both success and failure, before the continuation is resumed, so run
            // continues only after both have been initialized.
            GlobalPlayerListener.init()
            MediaStateRecorder.init()

            continuation?.resume(isSuccess)
        }

        /**
         * The unique id and vehicle type come from the shared vehicle; the log line reads them
         * again after the build.
         */
        override fun getDeviceInfo(): DeviceInfo {
            return DeviceInfo.Builder().deviceUniqueId(vehicle.uuid)
                .vehicleType(vehicle.vehicleType)
                .build().also {
                    CubeLogger.d("LunaInitTask", "getDeviceInfo deviceInfo: ${vehicle.vehicleType} uuid: ${vehicle.uuid}")
                }
        }

        /**
         * Each media-session command takes three steps: it goes through the base
         * RemoteControlListener, then refreshes the callback's player controller, then reaches the
         * optional platform callback. With a null callback, only the base handling runs.
         */
        class CubeRemoteControlListener(
                adapter: IRemoteControlAdapter,
                private val callback: MediaSessionCallback?
        ) : RemoteControlListener(adapter) {
            /**
             * Gives the callback the base class's current playerController before every forwarded
             * command; does nothing while either one is null.
             */
            private fun setupPlayController() {
                playerController?.let { callback?.setPlayController(it) }
            }

            override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
                super.onCommand(command, extras, cb)
                setupPlayController()
                // A null command is forwarded as an empty string; onPlayFromMediaId does the same
                // for a null media id.
                callback?.onCommand(command ?: "", extras, cb)
            }

            override fun onPause() {
                super.onPause()
                CubeLogger.d("LunaInitTask", "onPause")
                setupPlayController()
                callback?.onPause()
            }

            override fun onPlay() {
                super.onPlay()
                CubeLogger.d("LunaInitTask", "onPlay")
                setupPlayController()
                callback?.onPlay()
            }

            override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
                super.onPlayFromMediaId(mediaId, extras)
                setupPlayController()
                callback?.onPlayFromMediaId(mediaId ?: "", extras)
            }

            override fun onSeekTo(pos: Long) {
                super.onSeekTo(pos)
                setupPlayController()

                callback?.onSeekTo(pos)
            }

            override fun onSkipToNext() {
                super.onSkipToNext()
                CubeLogger.d("LunaInitTask", "onSkipToNext")
                setupPlayController()
                callback?.onSkipToNext()
            }

            override fun onSkipToPrevious() {
                super.onSkipToPrevious()
                CubeLogger.d("LunaInitTask", "onSkipToPrevious")
                setupPlayController()
                callback?.onSkipToPrevious()
            }

            override fun onStop() {
                super.onStop()
                setupPlayController()
                callback?.onStop()
            }
        }
    }

    /**
     * The same name is the log tag used in run.
     */
    override fun uniqueName() = TASK_NAME

    companion object {
        const val TASK_NAME = "LunaInitTask"
        /**
         * Matched against Uri.path exactly, so a trailing slash or any extra path segment does not
         * match.
         */
        const val VIP_CENTER_PATH = "/vip-center"
    }
}
