/*
 * Maps the wire strings "default" and "only_audio" to constants. `of` matches case exactly and
 * returns null for anything else, including "DEFAULT".
 */
package com.talrabex.player.api.model

enum class PlayModeType(val value: String) {
    DEFAULT("default"),
    ONLY_AUDIO("only_audio");

    override fun toString(): String {
        return value
    }

    companion object {
        fun of(value: String): PlayModeType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
