package com.talrabex.music.common.arch.util.device

import aa.c_2

/**
 * Non-null form of the matching DeviceInfoEvent fields; charge and savePower are ints, not
 * booleans.
 */
data class DeviceInfo(
        @c_2("volume")
        var volume: Float,
        @c_2("battery")
        var battery: Float,
        @c_2("brightness")
        var brightness: Float,
        @c_2("charge")
        var charge: Int,
        @c_2("save_power")
        var savePower: Int,
        @c_2("font_size")
        var fontSize: Float
)
