/*
 * Carries the display data for one short-lyric line by passing index, sentence, both colour ints
 * and playback time unchanged to BaseLyricViewData, and adds nothing of its own.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics.data

import androidx.annotation.ColorInt
import com.talrabex.biz.playing.lyrics.Sentence
import com.talrabex.music.car.lyrics_impl.BaseLyricViewData

class ShortLyricViewData(
    index: Int,
    sentence: Sentence,
    @ColorInt playingTextColor: Int,
    @ColorInt notPlayingTextColor: Int,
    currentPlaybackTime: Long
) : BaseLyricViewData(
    index,
    sentence,
    playingTextColor,
    notPlayingTextColor,
    currentPlaybackTime
)
