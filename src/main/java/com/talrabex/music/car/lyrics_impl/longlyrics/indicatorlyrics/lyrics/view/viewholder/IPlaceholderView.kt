/*
 * Placeholder rows take only the base click listener, not a lyric theme.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

interface IPlaceholderView : IBaseLyricView {
    fun setListener(listener: IBaseLyricViewListener)
}
