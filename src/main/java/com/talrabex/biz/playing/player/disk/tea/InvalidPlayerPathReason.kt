/*
 * Lists the reasons a player path is invalid, each keyed by a string code; insufficient space is
 * the only one.
 */
package com.talrabex.biz.playing.player.disk.tea

enum class InvalidPlayerPathReason(val value: String) {

    INSUFFICIENT_SPACE("insufficient_space"),

    ;

    companion object {
        /**
         * Searches the values in order and returns null for null or unknown codes.
         */
        fun of(value: String?): InvalidPlayerPathReason? {
            InvalidPlayerPathReason.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
