/*
 * Immutable holder for one line of lyric text with its type, position index and optional language.
 */
package com.talrabex.biz.playing.lyrics

import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage

class LyricLine(
    val lyricType: NetLyricType,
    val lineTxt: String,
    val lineIndex: Int,
    val language: NetLyricsLanguage?
)
