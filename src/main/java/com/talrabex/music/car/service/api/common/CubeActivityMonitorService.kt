/*
 * Exposes tracked activities: init starts monitoring, after which the current display and resumed
 * activities can be read or all of them finished.
 */
package com.talrabex.music.car.service.api.common

import android.app.Activity

import bdpservice.BdpService

/**
 * Both activity lookups return a nullable Activity, so callers must handle its absence.
 */
interface CubeActivityMonitorService : BdpService {
    /**
     * 初始化activity监听
     */
    fun init()

    /**
     * 获取当前显示activity
     * 用于toast
     */
    fun currentDisplayActivity(): Activity?

    /**
     * 获取激活状态Activity
     * 用于dialog
     */
    fun getResumedActivity(): Activity?

    /**
     * 关闭所有Activity
     */
    fun finishAllActivity()
}
