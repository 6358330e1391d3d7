/*
 * Lyric row views implement this to accept a row-event listener and a long-lyrics theme.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme

interface ILyricView : IBaseLyricView {
    fun setListener(listener: ILyricViewListener)

    fun setLyricsTheme(lyricsTheme: LongLyricsTheme)
}
