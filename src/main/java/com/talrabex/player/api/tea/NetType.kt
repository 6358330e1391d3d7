/*
 * Two network types with wire strings; unknown or null strings map to null.
 */
package com.talrabex.player.api.tea

enum class NetType(val value: String) {
    WIFI("wifi"),
    OTHERS("others");

    companion object {
        fun of(value: String?): NetType? {
            return values().find { it.value == value }
        }
    }
}
