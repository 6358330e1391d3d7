/*
 * Media restriction states keyed by server codes spaced by ten, with a lookup from a code and a
 * check for states that block playback.
 */
package com.talrabex.music.common.idl.entity.risk

/** 媒体风控属性 */
enum class NetMediaStatus(val value: Int) {

    NORMAL(0),

    UNPLAYABLE(10),

    INVISIBLE(20),

    VISIBLE_NO_OP(30),

    DIGITAL_ALBUM_OFFLINE(40);

    /**
     * NORMAL and DIGITAL_ALBUM_OFFLINE return false; the other three return true.
     */
    fun isUnplayable() = this == UNPLAYABLE || this == INVISIBLE || this == VISIBLE_NO_OP

    companion object {
        fun of(value: Int?): NetMediaStatus? {
            for (it in values()) {
                if (value != null && it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
