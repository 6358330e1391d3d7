/*
 * Static wrapper over an optional activity monitor service. When no such service is registered,
 * every call does nothing and returns null, including init and finishAllActivity.
 */
package com.talrabex.music.service.core.common

import android.app.Activity
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.common.CubeActivityMonitorService

/**
 * Activity管理类
 */
object LifecycleMgr {

    /**
     * Resolved once and may be null, which each member below handles with the ?. operator instead
     * of failing.
     */
    private val activityMonitorService =
        CubeServiceManager.getServiceOrNull(CubeActivityMonitorService::class.java)

    /**
     * 当前显示的Activity
     */
    @JvmStatic
    fun currentDisplayActivity(): Activity? {
        return activityMonitorService?.currentDisplayActivity()
    }

    /**
     * 关闭当前所有Activity
     */
    @JvmStatic
    fun finishAllActivity() = activityMonitorService?.finishAllActivity()

    /**
     * 获取当前处于 resumed 状态的 Activity
     */
    @JvmStatic
    val resumedActivity: Activity?
        get() = activityMonitorService?.getResumedActivity()


    /**
     * 初始化Activity监控
     */
    @JvmStatic
    fun init() = activityMonitorService?.init()

}
