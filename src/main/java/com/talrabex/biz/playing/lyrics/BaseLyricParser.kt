/*
 * Splits lyric text into lines and hands each trimmed, non-empty line to a subclass, which turns
 * it into Sentence entries in the caller's list. Empty lines are not parsed. Instead, they are
 * reported through the optional failure callback with an empty-line error code and the line's
 * index. Subclasses supply only the per-line parsing, and they can build errors with the shared
 * conversion helper.
 */
package com.talrabex.biz.playing.lyrics

import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.error.code.ClientError
import java.io.BufferedReader
import java.io.IOException
import java.io.StringReader

abstract class BaseLyricParser {
    open fun parseLyric(
        lyricType: NetLyricType,
        sentences: ArrayList<Sentence>,
        content: String,
        language: NetLyricsLanguage?,
        playDuration: Int,
        onParseFailed: ((LyricsParseError) -> Unit)? = null
    ) {
        val reader = BufferedReader(StringReader(content))
        try {
            var line: String? = reader.readLine()
            // This index starts at zero and counts every line, blank ones included, so reported
            // indexes match the source text.
            var lineNumber = 0
            var lrcLine: LyricLine
            while (line != null) {
                // Trimming first makes whitespace-only lines count as empty, so they are reported
                // rather than parsed.
                line = line.trim()
                lrcLine = LyricLine(
                    lyricType = lyricType,
                    lineTxt = line,
                    lineIndex = lineNumber,
                    language = language
                )
                if (line.isNotEmpty()) {
                    parseLyricLineToSentence(
                        sentences = sentences,
                        lyricLine = lrcLine,
                        onParseFailed = onParseFailed
                    )
                } else {
                    // 空行上报错误码
                    onParseFailed?.invoke(lrcLine.toLyricsParseError(ClientError.LYRIC_LINE_CONTENT_EMPTY))
                }
                line = reader.readLine()
                lineNumber++
            }
            reader.close()
        } catch (e: IOException) {
            // Any IOException is passed to ensureNotReachHere instead of being rethrown.
            e.ensureNotReachHere()
        }

    }

    /**
     * 有效歌词行组装为Sentences并记录误差
     */
    protected abstract fun parseLyricLineToSentence(
        sentences: ArrayList<Sentence>,
        lyricLine: LyricLine,
        onParseFailed: ((LyricsParseError) -> Unit)?
    )

    protected fun LyricLine.toLyricsParseError(errorCode: Int): LyricsParseError =
        LyricsParseError(
            lyricType = lyricType,
            lyricLine = lineTxt,
            lyricLineIndex = lineIndex,
            language = language,
            errorCode = errorCode
        )

    class TimeTextData(
        val startTimeMs: Long, val endTimeMs: Long,
        val startIndex: Int, val endIndex: Int
    )
}
