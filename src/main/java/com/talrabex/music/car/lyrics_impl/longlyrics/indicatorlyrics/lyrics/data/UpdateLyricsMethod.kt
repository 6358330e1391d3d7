/*
 * Triggers for a lyrics update, each with a fixed lowercase string value kept alongside the
 * constant.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data

enum class UpdateLyricsMethod(val value: String) {
    INIT("init"),
    PLAYER("player"),
    SEEK_COMPLETE("seek_complete"),
    SELECTED_LYRIC_CHANGED("selected_lyric_changed"),
    PLAYING_LYRIC_VIEW_INDEX_CHANGED("playing_lyric_view_index_changed")
}
