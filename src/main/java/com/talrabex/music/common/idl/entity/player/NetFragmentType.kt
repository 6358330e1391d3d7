/*
 * Fragment kinds and their JSON strings; of matches exactly and returns null for null or unknown
 * text.
 */
package com.talrabex.music.common.idl.entity.player

enum class NetFragmentType(val value: String) {
    MUTE_HEAD("mute_head"),

    MUTE_TAIL("mute_tail"),

    CHORUS("chorus"),
    ;

    companion object {
        fun of(value: String?): NetFragmentType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
