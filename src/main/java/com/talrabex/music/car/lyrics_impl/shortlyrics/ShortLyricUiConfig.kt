/*
 * Compile-time switches for LRC lyric optimisation and double-line short lyrics, both on.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics

object ShortLyricUiConfig {

    /**
     * 是否启用lrc歌词优化
     */
    const val isLrcLyricOpt = true

    /**
     * 是否需要双排歌词
     */
    const val addDoubleLineLyrics = true
}
