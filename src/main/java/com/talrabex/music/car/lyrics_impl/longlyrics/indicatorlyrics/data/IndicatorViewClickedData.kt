/*
 * Holds the playing lyric's index and start time, both nullable, and the playback time.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.data

class IndicatorViewClickedData constructor(
        val currentPlayingLyricViewIndex: Int?,
        val currentPlayingLyricStartTime: Long?,
        val currentPlaybackTime: Int
)
