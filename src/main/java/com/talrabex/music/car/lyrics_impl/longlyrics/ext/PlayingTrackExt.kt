/*
 * Turns a track's display colors into color ints for long lyrics, using LongLyricsTheme defaults
 * when the track, its colors or the hex string is null. A hex string that fails to parse becomes
 * white through getColor, not the theme default.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.ext

import androidx.annotation.ColorInt
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.common.idl.entity.track.NetTrack

@ColorInt
fun NetTrack?.getLongLyricsNotPlayingLyricColor(): Int =
    this?.displayInfo?.colors?.normalLyricColor?.getColorHexString()?.getColor()
        ?: LongLyricsTheme.NOT_PLAYING_LYRIC_DEFAULT_COLOR

@ColorInt
fun NetTrack?.getLongLyricsPlayingLyricColor(): Int {
    return getLongLyricsPlayingLyricColorWithoutDefault() ?: LongLyricsTheme.PLAYING_LYRIC_DEFAULT_COLOR
}

@ColorInt
fun NetTrack?.getLongLyricsPlayingLyricColorWithoutDefault(): Int? {
    return this?.displayInfo?.colors?.playingLyricColor?.getColorHexString()?.getColor()
}

/**
 * Builds the background from the normal lyric color with the alpha string "26" attached.
 */
@ColorInt
fun NetTrack?.getLongLyricsSelectedBackGroundColor(): Int =
    this?.displayInfo?.colors?.normalLyricColor?.getColorHexStringWithAlpha("26")?.getColor()
        ?: LongLyricsTheme.SELECTED_LYRIC_BACKGROUND_DEFAULT_COLOR
