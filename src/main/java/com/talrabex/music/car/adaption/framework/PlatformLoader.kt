package com.talrabex.music.car.adaption.framework

import android.content.Context
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger

/**
 * 平台加载工具，加载完成后，启动相应的平台API
 */
object PlatformLoader {
    /**
     * platform must be assigned before start() or any read. Otherwise lateinit access throws.
     */
    private lateinit var currentPlatform: Platform

    var platform: Platform
        @JvmName("platform") get() = currentPlatform
        set(value) {
            AdaptionLogger.d(TAG, "setPlatform()")
            currentPlatform = value
        }

    /**
     * Same as [platform], for callers that read it as a function (and for Java).
     */
    fun getPlatform(): Platform = currentPlatform

    const val TAG = "PlatformLoader"

    /**
     * The platform hooks always run in this order, and only then is UI management initialised.
     */
    @JvmStatic
    fun start(context: Context) {
        AdaptionLogger.d(TAG, "start()")
        //平台启动
        platform.boot(context)
        //交给具体的平台设置相应的组件
        platform.setupComponent()
        //运行平台组件
        platform.runComponent()
        //初始化UI管理
        UiManager.init(context)
    }

}
