/*
 * Maps artist track sort orders to integer codes.
 */
package com.talrabex.biz.playing.artist.net

enum class NetArtistSortType(val value: Int) {

    Hot(0),

    Latest(1);

    companion object {
        /**
         * A null or unknown code returns null; for example, of(2) gives null.
         */
        fun of(value: Int?): NetArtistSortType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
