/*
 * Vehicle description for the default platform: empty uuid, vehicle type from the trimmed device
 * model, default host channel.
 */
package com.talrabex.music.car.adaption.platform

import android.os.Build
import com.talrabex.music.car.adaption.common.IVehicle
import com.talrabex.music.open.sdk.api.config.HostChannel

class DefaultVehicle : IVehicle {
    override val uuid: String
        get() = ""
    override val vehicleType: String
        get() = Build.MODEL.trim()

    override fun hostChannel(): HostChannel.Default {
        return HostChannel.Default
    }
}
