/*
 * Event named "device_info" through BaseEvent, carrying device and storage readings as nullable,
 * Gson-keyed properties.
 */
package com.talrabex.music.common.arch.util.device

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

class DeviceInfoEvent : BaseEvent("device_info") {
    /**
     * The device fields match DeviceInfo's, but are nullable here so each can stay unset.
     */
    @SerializedName("volume")
    var volume: Float? = null

    // 当前电量
    @SerializedName("battery")
    var battery: Float? = null


    // 当前亮度
    @SerializedName("brightness")
    var brightness: Float? = null

    // 充电状态
    @SerializedName("charge")
    var charge: Int? = null


    // 省电模式
    @SerializedName("save_power")
    var savePower: Int? = null

    @SerializedName("font_size")
    var fontSize: Float? = null

    /**
     * The three storage fields mirror DeviceDiskInfo's properties by name and type.
     */
    @SerializedName("app_storage_size")
    var appStorageSize: Float? = null

    // 可用内部存储空间
    @SerializedName("storage_available_internal_size")
    var storageAvailableInternalSize: Float? = null

    // 总内部存储空间
    @SerializedName("storage_total_internal_size")
    var storageTotalInternalSize: Float? = null
}
