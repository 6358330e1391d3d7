/*
 * Read-only values for one lyric view: its list index, whether seeking is allowed, the playing
 * lyric index and start time, playback time, view type and selection state, where index, start
 * time and selection may be null.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.data

import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.LyricViewType

class LyricViewClickedData constructor(
        val indexInRecyclerView: Int?,
        val canSeek: Boolean,
        val currentPlayingLyricViewIndex: Int?,
        val currentPlayingLyricStartTime: Long?,
        val currentPlaybackTime: Int,
        val lyricViewType: LyricViewType,
        val isSelected: Boolean?
)
