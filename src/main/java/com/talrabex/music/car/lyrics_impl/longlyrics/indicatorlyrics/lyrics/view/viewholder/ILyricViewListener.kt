/*
 * Extends the row click callback with long-click and zoomed-in binding hooks, both empty by
 * default.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

interface ILyricViewListener : IBaseLyricViewListener {
    fun onLyricViewLongClicked(index: Int) { }

    fun onBindZoomedInLyricViewData(lyricView: LyricView) { }
}
