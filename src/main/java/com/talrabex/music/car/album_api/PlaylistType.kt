/*
 * Maps integer playlist type codes to enum entries; the only entry is the history play list, with
 * code 999.
 */
package com.talrabex.music.car.album_api

enum class PlaylistType(val value: Int) {

    /**
     * 历史播放列表
     */
    HistoryPlaySong(999);

    companion object {
        /**
         * Linear scan over the entries; a null or unknown code yields null, so of(999) gives
         * HistoryPlaySong and of(1) gives null.
         */
        fun of(value: Int?): PlaylistType? {
            PlaylistType.values().forEach {
                if (value != null && it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
