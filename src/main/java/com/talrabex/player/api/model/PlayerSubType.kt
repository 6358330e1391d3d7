/*
 * Player sub-kinds keyed by wire strings. MAIN is written as "normal", and `of` needs an exact
 * match, otherwise returning null.
 */
package com.talrabex.player.api.model

enum class PlayerSubType(val value: String) {
    MAIN("normal"),
    COLLABORATION("collaboration"),
    PRERENDER("prerender");

    companion object {
        fun of(value: String): PlayerSubType? {
            return PlayerSubType.values().find { it.value == value }
        }
    }
}
