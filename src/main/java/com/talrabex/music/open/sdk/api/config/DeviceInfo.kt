/*
 * Immutable pair of device unique id and device type, built only through the nested Builder, whose
 * unset fields stay empty strings.
 */
package com.talrabex.music.open.sdk.api.config

//车机
class DeviceInfo private constructor(
    val deviceUniqueId: String = "",//车辆 id
    val deviceType:String = ""//车辆类型
) {

    class Builder {
        private var deviceUniqueId: String = ""
        private var deviceType: String = ""

        fun deviceUniqueId(vehicleId: String) = apply { this.deviceUniqueId = vehicleId }
        /**
         * Sets deviceType, despite the setter's different name.
         */
        fun vehicleType(vehicleType: String) = apply { this.deviceType = vehicleType }
        fun build(): DeviceInfo {
            return DeviceInfo(deviceUniqueId, deviceType)
        }
    }
}
