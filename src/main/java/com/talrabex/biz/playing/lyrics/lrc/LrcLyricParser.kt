/*
 * Turns LRC lyric text into time-ordered Sentence objects. parseLyricLineToSentence finds the
 * bracketed timestamps in a line, converts each with parseTimePatternStringToMs and passes the
 * text after each one to parseLine, which keeps only non-blank text. Problems are reported through
 * onError instead of being thrown. parseLyric runs the base parsing, then sorts the sentences by
 * start time and rewrites every end time, so the end times set per line only hold until parseLyric
 * has finished.
 */
package com.talrabex.biz.playing.lyrics.lrc

import com.talrabex.biz.playing.lyrics.BaseLyricParser
import com.talrabex.biz.playing.lyrics.LyricLine
import com.talrabex.biz.playing.lyrics.LyricType
import com.talrabex.biz.playing.lyrics.LyricsParseError
import com.talrabex.biz.playing.lyrics.Sentence
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.error.code.ClientError
import java.util.regex.Pattern

class LrcLyricParser : BaseLyricParser() {
    /**
     * Matches [minutes:seconds] with an optional third field after '.' or ':', such as [01:02.34];
     * the match includes the brackets.
     */
    private val mTimePattern = Pattern.compile("\\[(\\d+):(\\d+)([\\.:]\\d+)?\\]")
    private val mLogger = HostLogger("LrcLyricParser", "LrcLyricParser")

    /**
     * Text is kept untrimmed; a blank segment adds no sentence and only reports an error.
     */
    private fun parseLine(line: LyricLine, startTimeMs: Long, endTimeMs: Long, text: String, sentences: ArrayList<Sentence>, onError: ((LyricsParseError) -> Unit)? = null) {
        if (text.trim().isEmpty()) {
            // 时间戳后面没有歌词内容时，直接报解析错误
            onError?.invoke(line.toLyricsParseError(ClientError.LYRIC_LINE_CONTENT_EMPTY))
        } else {
            sentences.add(
                Sentence(
                    LyricType.ORIGIN,
                    text,
                    startTimeMs,
                    endTimeMs,
                )
            )
        }
    }

    /**
     * Returns null, after logging, when a field is not a number or is out of range. A string
     * matched by mTimePattern always splits into two or three fields. Example: [05:10] gives
     * 310000 ms and [01:02.34] gives 62 * 1000 + 34 * 10 = 62340 ms.
     */
    private fun parseTimePatternStringToMs(timePatternStr: String): Long? {
        var result: Long? = null
        //去除前后空格
        val trimStr = timePatternStr.trim()
        //去除括号
        val time = trimStr.substring(1, trimStr.length - 1)
        // 按照 : 和 . 分割
        val split = arrayOf(":", ".")
        val times: List<String> = time.split(*split)
        when (times.size) {
            //  [05:10] 这种形式
            2 -> {
                try {
                    val m = times[0].toInt()
                    val s = times[1].toInt()
                    if (m < 0 || s < 0 || s >= 60) {
                        throw NumberFormatException()
                    }
                    result = ((m * 60) + s) * 1000L
                } catch (e: NumberFormatException) {
                    mLogger.e(e) { "Lyric -> parseTimePatternStringToMs time.size == 2, error" }
                }
            }

            //  [05:10:10] 或者 [05:10.10] 这种形式
            3 -> {
                try {
                    val m = times[0].toInt()
                    val s = times[1].toInt()
                    // 如果本身时间只有 1 位，抛出格式不匹配异常
                    if (times[2].length <= 1) throw NumberFormatException()
                    // 如果本身时间有 2 位，那么一行有毫秒，最后这个数字是 10ms 为单位
                    // 如果本身时间有 3 位，那么一行有毫秒，最后这个数字是 1ms 为单位
                    val ms = times[2].toInt()
                    if (m < 0 || s < 0 || s >= 60 || ms < 0 || ms > 999) {
                        throw NumberFormatException()
                    }
                    // Two digits count hundredths and three count milliseconds, so [00:01.50] and
                    // [00:01.500] both give 1500.
                    result = ((m * 60 + s) * 1000L) + (if (times[2].length == 2) ms * 10 else ms)
                } catch (e: NumberFormatException) {
                    mLogger.e(e) { "Lyric -> parseTimePatternStringToMs time.size == 3, error" }
                }
            }
        }
        return result
    }

    override fun parseLyric(lyricType: NetLyricType, sentences: ArrayList<Sentence>, content: String, language: NetLyricsLanguage?, maxEndTimeMs: Int, onError: ((LyricsParseError) -> Unit)?) {
        super.parseLyric(lyricType, sentences, content, language, maxEndTimeMs, onError)
        //对歌词按照时间大小排序
        sentences.sortWith { sentence1, sentence2 -> (sentence1.startTimeMs - sentence2.startTimeMs).toInt() }

        // 校准歌词每个Sentence的结束时间
        var index = 0
        // index is advanced before the lookup, so it names the element after the current one; the
        // last element has no successor and is set below. Example: starts of 0, 5000 and 9000 get
        // ends of 5000, 9000 and then the maxEndTimeMs value.
        sentences.forEach {
            index++
            val nextSentence = if (index < sentences.size) sentences[index] else null
            if (nextSentence != null) {
                it.endTimeMs = nextSentence.startTimeMs
            }
        }
        // 校准最后一行歌词的结束时间
        if (sentences.size > 0) {
            // A maxEndTimeMs of 0 or less leaves the last sentence open-ended at Long.MAX_VALUE.
            sentences.last().endTimeMs = if (maxEndTimeMs > 0) maxEndTimeMs.toLong() else Long.MAX_VALUE
        }
    }

    /**
     * Each timestamp takes the text from its closing bracket to the next timestamp, or to the line
     * end for the last one. "[00:01.00]A[00:03.00]B" yields A at 1000 and B at 3000, while
     * "[00:01.00][00:03.00]B" gives the first timestamp empty text, which is reported, and adds
     * only B.
     */
    override fun parseLyricLineToSentence(sentences: ArrayList<Sentence>, lyricLine: LyricLine, onError: ((LyricsParseError) -> Unit)?) {
        val lineText = lyricLine.lineTxt
        val matcher = mTimePattern.matcher(lineText)
        val timeTextData = ArrayList<TimeTextData>()
        while (matcher.find()) {
            val timeMsStr = matcher.group()
            val timeMs = parseTimePatternStringToMs(timeMsStr)
            if (timeMs == null) {
                onError?.invoke(lyricLine.toLyricsParseError(ClientError.LYRIC_LINE_ILLEGAL_TIMESTAMP))
            } else {
                // Start and end both begin as the timestamp; parseLyric later sets the real end.
                timeTextData.add(
                    TimeTextData(
                        timeMs,
                        timeMs,
                        matcher.start(),
                        matcher.end()
                    )
                )
            }
        }
        if (timeTextData.isEmpty()) {
            onError?.invoke(lyricLine.toLyricsParseError(ClientError.LYRIC_LINE_NO_TIMESTAMP))
            return
        }
        // Several timestamps are reported but are not fatal; each one is still processed below.
        if (timeTextData.size > 1) {
            onError?.invoke(lyricLine.toLyricsParseError(ClientError.LYRIC_LINE_MULTI_TIMESTAMP))
        }
        val size = timeTextData.size
        for (i in 0 until size) {
            val data = timeTextData[i]
            if (i == size - 1) {
                parseLine(
                    lyricLine,
                    data.startTimeMs,
                    data.endTimeMs,
                    lineText.substring(data.endIndex, lineText.length),
                    sentences,
                    onError,
                )
            } else {
                val nextData = timeTextData.getOrNull(i + 1)
                nextData?.let {
                    parseLine(
                        lyricLine,
                        data.startTimeMs,
                        data.endTimeMs,
                        lineText.substring(data.endIndex, nextData.startIndex),
                        sentences,
                        onError,
                    )
                }
            }
        }
    }
}
