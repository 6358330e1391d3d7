/*
 * Holds the current drive-limit state and an enable switch, and notifies listeners through a
 * CompositeDriveLimitManager only when the state changes while the switch is on. Subclasses push
 * state through updateIsInDriveLimit, and emulateDriveLimit exposes the same path publicly.
 */
package com.talrabex.music.car.adaption.drivelimit

import androidx.annotation.CallSuper

import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger

open class DefaultDriveLimitManager : IDriveLimitManager {
    private val mHostLogger = HostLogger("DefaultDriveLimitManager", "DefaultDriveLimitManager")

    private val mCompositeListener = CompositeDriveLimitManager()
    private var mEnableDriveLimit = true
    private var mIsInDriveLimit = false

    @CallSuper
    override fun init() {}

    @CallSuper
    override fun addDriveLimitListener(listener: IDriveLimitListener) {
        mCompositeListener.addDriveLimitListener(listener)
    }

    @CallSuper
    override fun removeDriveLimitListener(listener: IDriveLimitListener) {
        mCompositeListener.removeDriveLimitListener(listener)
    }

    override fun setUpDriveLimitSwitch(enable: Boolean) {
        // 如果关了功能，但又立在限流状态，则重置
        if (!enable && mIsInDriveLimit) {
            // This must run before the flag is cleared, because updateIsInDriveLimit returns early
            // when disabled. For example, disabling while in limit sends DriveLimitData(false) to
            // listeners, and only then turns the switch off.
            updateIsInDriveLimit(false)
        }
        // Re-enabling does not notify anyone, and the state stays false until the next update.
        mEnableDriveLimit = enable
    }

    /**
     * Built fresh from mIsInDriveLimit on each read.
     */
    override val driveLimitData: DriveLimitData
        get() = DriveLimitData(mIsInDriveLimit)

    protected fun getMCompositeListener(): CompositeDriveLimitManager {
        return mCompositeListener
    }

    protected fun enableDriveLimit(): Boolean {
        return mEnableDriveLimit
    }

    protected fun updateIsInDriveLimit(isInDriveLimit: Boolean) {
        if (!enableDriveLimit()) {
            return
        }
        // A repeated value is dropped, so listeners only see transitions.
        if (isInDriveLimit == mIsInDriveLimit) return
        CubeLogger.i(mHostLogger.tag, mHostLogger.hostName + "-> " + "updateIsInDriveLimit, isInDriveLimit: $isInDriveLimit")
        mIsInDriveLimit = isInDriveLimit
        mCompositeListener.onDriveLimitChanged(driveLimitData)
    }

    fun emulateDriveLimit(limit: Boolean) {
        updateIsInDriveLimit(limit)
    }

}
