/*
 * Gson-serializable snapshot of device state. Each @SerializedName fixes the JSON key, so renaming
 * a property keeps the key on the wire.
 */
package com.talrabex.music.common.arch.util.device

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
        @SerializedName("volume")
        var volume: Float,
        @SerializedName("battery")
        var battery: Float,
        @SerializedName("brightness")
        var brightness: Float,
        @SerializedName("charge")
        var charge: Int,
        @SerializedName("save_power")
        var savePower: Int,
        @SerializedName("font_size")
        var fontSize: Float
)
