/*
 * Bridges the platform drive-limit manager to LiveData. init registers a listener and posts the
 * manager's current data, every change is posted with postValue, and onCleared unregisters the
 * listener. Without a platform manager nothing is ever posted.
 */
package com.talrabex.music.car.common.drivelimit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.music.car.adaption.drivelimit.DriveLimitData
import com.talrabex.music.car.adaption.drivelimit.IDriveLimitListener
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.common.ext.unSticky
import com.talrabex.music.car.common.vm.BaseViewModel

class DriveLimitViewModel : BaseViewModel() {
    private val _driveLimitData = MutableLiveData<DriveLimitData>()
    /**
     * Observers receive each value paired with a Boolean. The delegates act on a value only when
     * that Boolean is true.
     */
    val driveLimitData: LiveData<Pair<DriveLimitData, Boolean>> = _driveLimitData.unSticky()

    private fun postDriveLimitData(data: DriveLimitData) {
        _driveLimitData.postValue(data)
    }

    private val mDriveLimitListener = object : IDriveLimitListener {
        override fun onDriveLimitChanged(data: DriveLimitData) {
            postDriveLimitData(data)
        }
    }

    /**
     * The listener is added before the current value is read, so a change that happens between the
     * two steps still reaches the LiveData.
     */
    fun init() {
        val manager = PlatformLoader.getPlatform().driveLimitManager
        manager?.addDriveLimitListener(mDriveLimitListener)
        manager?.driveLimitData?.let { postDriveLimitData(it) }
    }

    override fun onCleared() {
        super.onCleared()
        PlatformLoader.getPlatform().driveLimitManager?.removeDriveLimitListener(
            mDriveLimitListener
        )
    }
}
