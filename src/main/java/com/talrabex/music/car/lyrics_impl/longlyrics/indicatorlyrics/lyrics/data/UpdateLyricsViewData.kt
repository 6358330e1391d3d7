/*
 * Carries one lyrics list update: rows, optional playing row index, auto-scroll flag and update
 * method.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data

data class UpdateLyricsViewData(
    val lyricViewDataList: List<BaseLongLyricViewData>,
    val currentPlayingLyricViewIndex: Int?,
    val shouldAutoScrollLyricsWithPlayer: Boolean,
    val method: UpdateLyricsMethod,
)
