/*
 * Bundles one lyrics update: the lyrics status, an optional list of line data, an optional index
 * of the playing line, and the UpdateLyricsMethod that says how to apply it.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics.data

import com.talrabex.biz.playing.lyrics.LyricsStatus
import com.talrabex.music.car.lyrics_impl.longlyrics.controller.multiple.MultLineShortLyricLineData
import com.talrabex.music.car.lyrics_impl.shortlyrics.UpdateLyricsMethod

class UpdateLyricsViewData(
    val lyricsStatus: LyricsStatus,
    val lyricViewsData: List<MultLineShortLyricLineData>?,
    val currentPlayingLyricViewIndex: Int?,
    val updateLyricsMethod: UpdateLyricsMethod
)
