/*
 * Kinds of lyric sentence, as returned by getLyricSentenceType.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data

enum class SentenceViewType {
    LYRIC_SONG_MAKER,
    LYRIC_CONTRIBUTOR,
    LYRIC_ORIGIN_CONTENT,
}
