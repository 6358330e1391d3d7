package com.talrabex.music.common.arch.util.device

import aa.c_2
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * Every field starts as null, so anything not collected stays unset; the last three match
 * DeviceDiskInfo.
 */
class DeviceInfoEvent : BaseEvent("device_info") {
    @c_2("volume")
    var volume: Float? = null

    // 当前电量
    @c_2("battery")
    var battery: Float? = null


    // 当前亮度
    @c_2("brightness")
    var brightness: Float? = null

    // 充电状态
    @c_2("charge")
    var charge: Int? = null


    // 省电模式
    @c_2("save_power")
    var savePower: Int? = null

    @c_2("font_size")
    var fontSize: Float? = null

    @c_2("app_storage_size")
    var appStorageSize: Float? = null

    // 可用内部存储空间
    @c_2("storage_available_internal_size")
    var storageAvailableInternalSize: Float? = null

    // 总内部存储空间
    @c_2("storage_total_internal_size")
    var storageTotalInternalSize: Float? = null
}
