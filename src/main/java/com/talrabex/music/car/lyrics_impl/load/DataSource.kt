/*
 * Names where loaded data came from, parsed from a string ignoring case.
 */
package com.talrabex.music.car.lyrics_impl.load

import java.util.Locale

enum class DataSource(val value: String) {
    SERVER("server"),
    CACHE("cache"),
    PRELOAD("preload");

    companion object {
        /**
         * Returns null for null or unmatched input, e.g. "Cache" gives CACHE.
         */
        fun of(value: String?) =
                values().find { it.value == value?.lowercase(Locale.getDefault()) }
    }
}
