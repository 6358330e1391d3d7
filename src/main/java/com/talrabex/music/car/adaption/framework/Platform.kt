/*
 * Defines what a car platform supplies to the app: adapters, device and system UI settings,
 * platform config, toasts, activity callbacks and network settings. Optional hooks default to null
 * or to a built-in implementation, so a platform overrides only what it supports, while
 * systemUiSettings, deviceInfo, platformConfig, toastManager and activityCallbacks have no default
 * and must be implemented. PlatformLoader.start calls boot, setupComponent and runComponent in
 * that order on the loaded platform, then initializes UiManager.
 */
package com.talrabex.music.car.adaption.framework

import android.app.Application
import android.content.Context
import com.talrabex.music.car.adaption.audiofocus.IAudioFocusCustomizer
import com.talrabex.music.car.adaption.common.IAccountAdapter
import com.talrabex.music.car.adaption.common.IActivityCallbacks
import com.talrabex.music.car.adaption.common.INetworkCheck
import com.talrabex.music.car.adaption.common.IPlatformConfig
import com.talrabex.music.car.adaption.common.ISystemUiSettings
import com.talrabex.music.car.adaption.common.IVehicle
import com.talrabex.music.car.adaption.common.IWebViewHookHandler
import com.talrabex.music.car.adaption.common.MediaSessionCallback
import com.talrabex.music.car.adaption.drivelimit.IDriveLimitManager
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.car.adaption.platform.DefaultNetworkCheck
import com.talrabex.music.car.adaption.playing.adapter.IPlayingAdapter
import com.talrabex.music.car.adaption.toast.IToastManager
import com.talrabex.music.car.adaption.ui.dialog.adapter.IBaseCenterDialogFragmentAdapter
import com.talrabex.music.open.sdk.api.config.LunaNetworkConfig
import kotlin.coroutines.CoroutineContext

interface Platform {

    /**
     * Null by default, meaning the platform provides no playing adapter, so every caller has to
     * handle the null case.
     */
    val playingAdapter: IPlayingAdapter?
        get() = null

    val accountAdapter: IAccountAdapter?
        get() = null

    val baseCenterDialogFragmentAdapter: IBaseCenterDialogFragmentAdapter?
        get() = null

    val audioFocusCustomizer: IAudioFocusCustomizer?
        get() = null

    val driveLimitManager:IDriveLimitManager?
        get() = null
    /**
     * 网络检测
     */
    val networkCheck:INetworkCheck
        get() = DefaultNetworkCheck

    /**
     * 获取系统UI属性配置
     */
    val systemUiSettings: ISystemUiSettings

    /**
     * 获取车辆属性
     */
    val deviceInfo: IVehicle

    /**
     * 平台配置信息
     */
    val platformConfig: IPlatformConfig

    /**
     * toast工具封装
     */
    val toastManager: IToastManager

    /**
     * Activity生命周期回调
     */
    val activityCallbacks: IActivityCallbacks

    /**
     * Stays null unless a platform overrides it to supply its own media session callback.
     */
    val customMediaSessionCallback: MediaSessionCallback?
        get() = null

    /**
     * 网页H5 Hook处理
     */
    val webHookHandler: IWebViewHookHandler?
        get() = null

    /**
     * 接入SDK需要配置的网络配置参数
     */
    val lunaNetworkConfig: LunaNetworkConfig
        get() = LunaNetworkConfig.Builder()
            .requireValidatedNetworkCapability(true)
            .build()

    /**
     * 其他一些特殊的初始化任务
     */
    fun getInitTasks(application: Application, coroutineContext: CoroutineContext): List<InitTask> {
        // By default there are no extra init tasks, and the application and coroutine context go
        // unused until a platform overrides this.
        return emptyList()
    }

    /**
     * 启动平台端
     */
    fun boot(context: Context)

    /**
     * 设置平台组件
     */
    fun setupComponent()

    /**
     * 运行平台组件
     */
    fun runComponent()
}
