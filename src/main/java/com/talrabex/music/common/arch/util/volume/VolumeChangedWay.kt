package com.talrabex.music.common.arch.util.volume

/**
 * Who changed the volume; value is the name reported in events.
 */
enum class VolumeChangedWay(val value: String) {
    USER("user"),
    AUTO_COLD_LAUNCH("auto_cold_launch");

    companion object {
        /**
         * Unknown values count as a change by the user.
         */
        @JvmStatic
        fun of(value: String?): VolumeChangedWay = values().firstOrNull { it.value == value } ?: USER
    }
}
