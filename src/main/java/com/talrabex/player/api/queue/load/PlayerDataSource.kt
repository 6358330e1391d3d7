/*
 * Maps a data source's lowercase string value to an enum constant, and falls back to UNKNOWN for
 * anything unrecognised.
 */
package com.talrabex.player.api.queue.load

enum class PlayerDataSource(val value: String) {
    MEMORY("memory"),
    DISK("disk"),
    SERVER("server"),
    UNKNOWN("unknown");

    fun isDisk(): Boolean {
        return this == DISK
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "Disk" or any other unmatched text all
         * resolve to UNKNOWN.
         */
        fun of(value: String?): PlayerDataSource {
            return values().find {
                it.value == value
            } ?: UNKNOWN
        }
    }
}
