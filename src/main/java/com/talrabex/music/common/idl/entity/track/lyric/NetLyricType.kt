/*
 * Lists the lyric formats, each with its wire string.
 */
package com.talrabex.music.common.idl.entity.track.lyric

enum class NetLyricType(val value: String) {

    // lrc
    LRC("lrc"),

    // krc
    KRC("krc");

    companion object {
        /**
         * The match on value is exact and case-sensitive: of("krc") gives KRC, while of("KRC") or
         * null gives null.
         */
        fun of(value: String?): NetLyricType? {
            return values().find { it.value == value }
        }
    }
}
