/*
 * Reports whether the lyrics list is currently under a user drag.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view

interface ILongLyricsRecyclerView {
    fun isLongLyricsRecyclerViewTouched(): Boolean
}
