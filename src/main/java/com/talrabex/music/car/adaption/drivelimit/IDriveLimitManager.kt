/*
 * Contract for a drive-limit source: an init step, an enable switch, listener registration and the
 * current state. isDriveLimitIgnored defaults to false.
 */
package com.talrabex.music.car.adaption.drivelimit

import android.content.Context

interface IDriveLimitManager : ICompositeDriveLimitListener {

    fun init()

    /**
     * 开启/关闭 限流功能
     */
    fun setUpDriveLimitSwitch(enable: Boolean)

    /**
     * 限流判断
     */
    fun isDriveLimitIgnored(context: Context) = false

    /**
     * 获取最新限流状态
     */
    val driveLimitData: DriveLimitData

}
