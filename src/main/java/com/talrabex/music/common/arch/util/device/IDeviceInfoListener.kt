/*
 * Callbacks for volume changes, with old and new values and a VolumeChangedWay, plus one for
 * device-info initialization.
 */
package com.talrabex.music.common.arch.util.device

import com.talrabex.music.common.arch.util.volume.VolumeChangedWay

interface IDeviceInfoListener {
    fun volumeChange(oldVolume: Float, newVolume: Float, way: VolumeChangedWay)
    fun deviceInfoInit()
}
