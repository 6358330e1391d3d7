/*
 * Names the numeric playlist type codes; the codes skip from 7 to 11.
 */
package com.talrabex.music.common.idl.entity.playlist

enum class NetPlaylistType(val value: Int) {

    LikedSong(1),

    UGC(2),

    PGC(3),

    DouyinLikedSong(4),

    FeaturedSongs(5),

    AI(6),

    LaterListen(7),

    AnniversarySongs(11);

    companion object {
        /**
         * Scans values() in order; a null input or an unlisted code such as 8 returns null.
         */
        fun of(value: Int?): NetPlaylistType? {
            for (it in values()) {
                if (value != null && it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
