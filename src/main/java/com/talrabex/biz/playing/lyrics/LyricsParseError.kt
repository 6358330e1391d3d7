/*
 * Carries the details of a lyric parsing failure: the lyric type, the offending line's text and
 * index, and an optional language, while the error code, message and cause pass straight to
 * BaseLunaError.
 */
package com.talrabex.biz.playing.lyrics

import com.talrabex.music.common.arch.error.BaseLunaError
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage

class LyricsParseError(val lyricType: NetLyricType,
                       val lyricLine: String,
                       val lyricLineIndex: Int,
                       val language: NetLyricsLanguage?,
                       errorCode: Int,
                       message: String? = null,
                       cause: Throwable? = null,
): BaseLunaError(errorCode, message, cause)
