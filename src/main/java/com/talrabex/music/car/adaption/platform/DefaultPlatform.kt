/*
 * Supplies the car build's default platform services. Most services are created lazily when their
 * property is first read and are then reused, while the activity callbacks, media session
 * callback, system UI settings and WebView handler are built along with the object. Startup has
 * three steps in order: boot stores the context and registers lifecycle tracking, setupComponent
 * queues startup actions, and runComponent executes them. The queued actions read the stored
 * context only when they run, so boot must be called before runComponent. The class is open, so a
 * subclass can replace single services or add actions to the component list.
 */
package com.talrabex.music.car.adaption.platform

import android.app.Application
import android.content.Context
import com.talrabex.music.car.adaption.audiofocus.DefaultAudioFocusCustomizer
import com.talrabex.music.car.adaption.audiofocus.IAudioFocusCustomizer
import com.talrabex.music.car.adaption.common.IAccountAdapter
import com.talrabex.music.car.adaption.common.IActivityCallbacks
import com.talrabex.music.car.adaption.common.INetworkCheck
import com.talrabex.music.car.adaption.common.IPlatformConfig
import com.talrabex.music.car.adaption.common.ISystemUiSettings
import com.talrabex.music.car.adaption.common.IVehicle
import com.talrabex.music.car.adaption.common.IWebViewHookHandler
import com.talrabex.music.car.adaption.common.MediaKeyHandler
import com.talrabex.music.car.adaption.common.MediaSessionCallback
import com.talrabex.music.car.adaption.drivelimit.DefaultDriveLimitManager
import com.talrabex.music.car.adaption.drivelimit.IDriveLimitManager
import com.talrabex.music.car.adaption.framework.AppLifecycle
import com.talrabex.music.car.adaption.framework.Platform
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.car.adaption.playing.adapter.DefaultPlayingAdapter
import com.talrabex.music.car.adaption.playing.adapter.IPlayingAdapter
import com.talrabex.music.car.adaption.toast.IToastManager
import com.talrabex.music.car.adaption.toast.SystemToastManager
import com.talrabex.music.car.adaption.ui.dialog.adapter.DefaultBaseCenterDialogFragmentAdapter
import com.talrabex.music.car.adaption.ui.dialog.adapter.IBaseCenterDialogFragmentAdapter
import com.talrabex.music.open.sdk.api.config.LunaNetworkConfig
import kotlin.coroutines.CoroutineContext

/**
 * 默认平台服务实现类
 */
open class DefaultPlatform : Platform {

    /**
     * Set only by boot. While it is still null, the context-dependent startup actions do nothing.
     */
    protected var mContext: Context? = null

    /**
     * 获取车机信息
     */
    private val vehicle: IVehicle by lazy {
        DefaultVehicle()
    }

    override val activityCallbacks: IActivityCallbacks = DefaultActivityCallbacks()

    override val customMediaSessionCallback: MediaSessionCallback? = DefaultMediaSessionCallback()

    override val systemUiSettings: ISystemUiSettings = DefaultSystemUiSettings()

    override val webHookHandler: IWebViewHookHandler = DefaultWebViewHookHandler()

    override fun boot(cxt: Context) {
        mContext = cxt
        AppLifecycle.registerLifecycle(cxt)
    }

    /**
     * 获取音频焦点管理器
     */
    override val audioFocusCustomizer: IAudioFocusCustomizer
        get() = mAudioFocusCustomizer

    override val accountAdapter: IAccountAdapter?
        get() = super.accountAdapter

    /**
     * 音频焦点管理器实例
     */
    private val mAudioFocusCustomizer by lazy { DefaultAudioFocusCustomizer() }

    private val mPlayingAdapter by lazy { DefaultPlayingAdapter() }

    override val playingAdapter: IPlayingAdapter
        get() = mPlayingAdapter

    private val mBaseCenterDialogFragmentAdapter by lazy { DefaultBaseCenterDialogFragmentAdapter() }

    override val baseCenterDialogFragmentAdapter: IBaseCenterDialogFragmentAdapter
        get() = mBaseCenterDialogFragmentAdapter

    override val deviceInfo: IVehicle
        get() = vehicle

    /**
     * Holds the startup actions that setupComponent queues, and runComponent runs them in the
     * order they were added. Calling setupComponent twice queues every action twice.
     */
    protected val mComponentList: MutableList<() -> Unit> = mutableListOf()

    override fun setupComponent() {
        mComponentList += {
        }
        // Registration is skipped when boot has not yet stored a context.
        mComponentList += {
            mContext?.let {
                com.talrabex.music.car.adaption.common.ExternalController.register(it)
            }
        }

        mComponentList += {
            MediaKeyHandler.register(null)
        }

        // Voice initialization needs an Application, so any other Context, or no context at all,
        // skips it without error.
        mComponentList += {
            (mContext as? Application)?.let {
                VoiceManager.init(it)
            }
        }
        // Reading driveLimitManager creates the lazy DefaultDriveLimitManager on first access, and
        // init then runs on that instance.
        mComponentList += {
            driveLimitManager?.init()
        }

    }

    override fun runComponent() {
        // Runs each queued action synchronously on the caller's thread. If one action throws, the
        // actions after it do not run.
        mComponentList.forEach {
            it.invoke()
        }
    }

    private val mToastManager by lazy { SystemToastManager() }

    override val toastManager: IToastManager
        get() = mToastManager

    private val mPlatformConfig = DefaultPlatformConfig()

    override val platformConfig: IPlatformConfig
        get() = mPlatformConfig


    /**
     * 驾驶限制管理器实例
     */
    private val mDriveLimitManager by lazy {
        DefaultDriveLimitManager()
    }

    override val driveLimitManager: IDriveLimitManager
        get() = mDriveLimitManager

    /**
     * Keeps the interface's default task list, and a subclass can override this to supply
     * platform-specific tasks.
     */
    override fun getInitTasks(application: Application,
        coroutineContext: CoroutineContext): List<InitTask> {
        return super.getInitTasks(application, coroutineContext)
    }

    override val lunaNetworkConfig: LunaNetworkConfig
        get() = super.lunaNetworkConfig

    /**
     * DefaultNetworkCheck is referenced without being constructed, so every read returns that same
     * object.
     */
    override val networkCheck: INetworkCheck
        get() = DefaultNetworkCheck
}
