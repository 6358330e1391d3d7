/*
 * Vehicle identity: uuid, type and host channel must be provided, while the screen id csdId
 * defaults to 0.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.music.open.sdk.api.config.HostChannel

interface IVehicle {

    /**
     * 车辆 ID，唯一标识一个车辆
     */
    val uuid: String

    /**
     * 车辆类型
     */
    val vehicleType: String

    /**
     * 车辆所处渠道
     */
    fun hostChannel(): HostChannel

    /**
     * 屏幕 ID
     * 默认为0
     */
    val csdId: Int
        get() = 0
}
