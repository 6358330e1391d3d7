/*
 * Turns KRC lyric text into timed Sentence objects, each split into per-character Word entries.
 * For each line, every "[start,duration]" tag marks one sentence segment. Inside a segment, each
 * "<offset,duration,x>" tag times the text that follows it, with the offset counted from the
 * sentence start. That text is then broken into characters, and the tag's span is shared among
 * them. Problems are reported through onError and never thrown: a line without a line tag or
 * without words adds no sentence. After the inherited parse has run, the last sentence's end time
 * is overwritten.
 */
package com.talrabex.biz.playing.lyrics.krc

import com.talrabex.biz.playing.lyrics.BaseLyricParser
import com.talrabex.biz.playing.lyrics.LyricLine
import com.talrabex.biz.playing.lyrics.LyricType
import com.talrabex.biz.playing.lyrics.LyricsParseError
import com.talrabex.biz.playing.lyrics.Sentence
import com.talrabex.biz.playing.lyrics.Word
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.error.code.ClientError
import java.util.regex.Pattern
import kotlin.math.absoluteValue

/**
 * krc格式
 *
 * eg:"[430,393]<0,77,0>- 0<77,95,0>心<172,52,0>死<224,73,0>不代<297,83,0>表永<380,94,0>别- 0<474,95,0>曾<569,52,0>想过<621,94,0>与<715,73,0>你<788,35,0>说再<823,73,0>见\n",
 *
 * 解析: [start,duration]<relativeStart,duration,x>content
 *      故 开始时间 = start+relativeStart
 *        结束时间 = start+relativeStart+duration
 *         因此
 *         77, 95, 心   -->  开始时间: 430+77  结束时间: 430+77+95
 *         172, 52, 死   -->  开始时间: 430+172 结束时间: 430+172+52
 *         224, 73, 不代 -->  开始时间: 430+224 结束时间: 430+224+73
 *
 */


class KrcLyricParser : BaseLyricParser() {
    /**
     * Both groups allow digits only, so a tag with a negative or signed value never matches and
     * its text counts as untimed.
     */
    private val mLineTimePattern = Pattern.compile("\\[(\\d+),(\\d+)\\]")
    /**
     * The third field is optional here, but parseWordTimePatternStringToTimesMs needs exactly
     * three comma fields. So a tag like "<77,95>" still matches, and it then takes the
     * illegal-timestamp path.
     */
    private val mWordTimePattern = Pattern.compile("\\<(\\d+),(\\d+)(,\\d+)?\\>")
    private val mLogger = HostLogger("KrcLyricParser", this::class.java.simpleName)

    override fun parseLyric(
        lyricType: NetLyricType,
        sentences: ArrayList<Sentence>,
        content: String,
        language: NetLyricsLanguage?,
        trackDuration: Int,
        onError: ((LyricsParseError) -> Unit)?
    ) {
        super.parseLyric(lyricType, sentences, content, language, trackDuration, onError)
        // Only the last sentence is adjusted; every earlier sentence keeps the end time taken from
        // its own line tag.
        if (sentences.isNotEmpty()) { // 最后一个krc歌词解析完毕后，结束时间使用track duration 或者整个歌词中最后一个字的endTimeMs
            val lastLyricSentence = sentences[sentences.size - 1]
            val lastEndTimeMs = getLastSentenceEndTime(lastLyricSentence, trackDuration)
            lastLyricSentence.endTimeMs = lastEndTimeMs
        }
    }

    override fun parseLyricLineToSentence(
        sentences: ArrayList<Sentence>,
        lyricLine: LyricLine,
        onError: ((LyricsParseError) -> Unit)?
    ) {
        val lineTxt = lyricLine.lineTxt
        val lineTimeMatcher = mLineTimePattern.matcher(lineTxt)
        val lineTimePatternDataList = ArrayList<TimeTextData>()
        // Every line tag found anywhere in the line is collected with its match bounds, which are
        // later used to slice out the text between tags.
        while (lineTimeMatcher.find()) {
            val timeStr = lineTimeMatcher.group()
            val lineTimestamp = parseLineTimePatternStringToTimesMs(timeStr)
            if (lineTimestamp == null) {
                val lineError = lyricLine.toLyricsParseError(ClientError.LYRIC_LINE_ILLEGAL_TIMESTAMP)
                onError?.invoke(lineError)
                continue
            }
            lineTimePatternDataList.add(TimeTextData(lineTimestamp.first, lineTimestamp.second, lineTimeMatcher.start(), lineTimeMatcher.end()))
        }
        if (lineTimePatternDataList.isEmpty()) {
            val lineError = lyricLine.toLyricsParseError(ClientError.LYRIC_LINE_NO_TIMESTAMP)
            onError?.invoke(lineError)
            return
        }
        // Each segment still becomes its own sentence. For example,
        // "[0,100]<0,50,0>a[200,50]<0,50,0>b" yields "a" over 0..100 and "b" over 200..250.
        if (lineTimePatternDataList.size > 1) { // 报告错误，但仍继续处理每一段
            val lineError = lyricLine.toLyricsParseError(ClientError.LYRIC_LINE_MULTI_TIMESTAMP)
            onError?.invoke(lineError)
        }
        val lineTimePatternDataListSize = lineTimePatternDataList.size
        lineTimePatternDataList.forEachIndexed { index, data ->
            if (index == lineTimePatternDataListSize - 1) {
                // The last segment runs to the end of the line, while earlier ones stop where the
                // next tag starts. Any text before the first tag is never parsed.
                val lineStr = lineTxt.substring(data.endIndex, lineTxt.length)
                parseLine(lyricLine, data.startTimeMs, data.endTimeMs, lineStr, sentences, onError)
            } else {
                // This lookup cannot miss, because this branch only runs when index is below the
                // last position.
                val nextLineData = lineTimePatternDataList.getOrNull(index + 1) ?: return@forEachIndexed
                val lineStr = lineTxt.substring(data.endIndex, nextLineData.startIndex)
                parseLine(lyricLine, data.startTimeMs, data.endTimeMs, lineStr, sentences, onError)
            }
        }
    }

    /**
     * 解析单句
     */
    private fun parseLine(lyricLine: LyricLine, lineStartTimes: Long, lineEndTimes: Long, content: String, sentences: ArrayList<Sentence>?, onError: ((LyricsParseError) -> Unit)? = null) {

        val wordTimestampDataList = ArrayList<TimeTextData>()
        val wordTimeMatcher = mWordTimePattern.matcher(content)
        // A malformed word tag is stored as a zero-length span at the end of the last good word,
        // or at the line start if none parsed yet. Its text is kept instead of dropped.
        var prevWordEndTimeMs = lineStartTimes
        while (wordTimeMatcher.find()) {
            val timeStr = wordTimeMatcher.group()
            // Word times are absolute: for a line starting at 430, "<77,95,0>" gives 507..602.
            val wordTimestamp = parseWordTimePatternStringToTimesMs(timeStr, lineStartTimes)
            if (wordTimestamp == null) {
                val lineError = lyricLine.toLyricsParseError(ClientError.LYRIC_LINE_ILLEGAL_TIMESTAMP)
                onError?.invoke(lineError)
                wordTimestampDataList.add(TimeTextData(prevWordEndTimeMs, prevWordEndTimeMs, wordTimeMatcher.start(), wordTimeMatcher.end()))
                continue
            }
            wordTimestampDataList.add(TimeTextData(wordTimestamp.first, wordTimestamp.second, wordTimeMatcher.start(), wordTimeMatcher.end()))
            prevWordEndTimeMs = wordTimestamp.second
        }
        val words = ArrayList<Word>()
        wordTimestampDataList.forEachIndexed { index, data ->
            if (index == wordTimestampDataList.size - 1) {
                // The text after the last word tag, up to the end of the segment, belongs to that
                // tag.
                val wordStr = content.substring(data.endIndex, content.length)
                parseWordString(wordStr, data.startTimeMs, data.endTimeMs, words)
            } else {
                val nextWordData = wordTimestampDataList.getOrNull(index + 1) ?: return@forEachIndexed
                val wordStr = content.substring(data.endIndex, nextWordData.startIndex)
                parseWordString(wordStr, data.startTimeMs, data.endTimeMs, words)
            }
        }
        // Reached when the segment has no word tags, or when every tag is followed by empty text.
        if (words.isEmpty()) {
            val lineError = lyricLine.toLyricsParseError(ClientError.LYRIC_LINE_CONTENT_EMPTY)
            onError?.invoke(lineError)
            return
        }
        // The sentence text is built by joining the word contents, so spaces kept as Word entries
        // stay in it.
        val sentenceStr = buildString {
            words.forEach {
                append(it.content)
            }
        }
        // The sentence keeps the line tag's span, not the span of its first and last word.
        sentences?.add(Sentence(LyricType.ORIGIN, sentenceStr, lineStartTimes, lineEndTimes, words))
    }

    /**
     * 解析字
     */
    private fun parseWordString(wordStr: String, wordStartTimeMs: Long, wordEndTimeMs: Long, words: ArrayList<Word>?) {
        // Two tags in a row yield no Word for the first one, and its time span is lost.
        if (wordStr.isEmpty()) return
        // A single character gets the whole tag span unchanged.
        if (wordStr.length <= 1) {
            val word = Word(
                content = wordStr,
                startTimeMs = wordStartTimeMs,
                endTimeMs = wordEndTimeMs
            )
            words?.add(word)
            return
        }

        val trimWordStr = wordStr.trim()
        val length = trimWordStr.length
        val wordInterval = wordEndTimeMs - wordStartTimeMs
        // The span is split evenly by integer division over the non-space characters. For "不代"
        // over 654..727 (73 ms), each step is 36: 不 gets 654..690 and 代 gets 690..727. The last
        // character absorbs the remainder. If the text is all whitespace, the length is 0, so the
        // full interval is used and nothing is divided by zero.
        val charInterval = if (length == 0) wordInterval.absoluteValue else (wordInterval / trimWordStr.length).absoluteValue
        var tempStartTimesMs = wordStartTimeMs
        // Because trimmed text is a substring of the original, this gives the count of leading
        // whitespace characters.
        val startIndex = wordStr.indexOf(trimWordStr)
        wordStr.forEachIndexed { index, char ->
            if (index < startIndex) {  // 前空格时间默认为0ms
                words?.add(Word(char.toString(), tempStartTimesMs, tempStartTimesMs))
            } else {
                // The last non-space character, and any trailing whitespace, end exactly at the
                // tag's end time.
                val endTimesMs = if (index >= startIndex + trimWordStr.length - 1) wordEndTimeMs else tempStartTimesMs + charInterval
                // Trailing whitespace starts and ends at the tag end, so it becomes a zero-length
                // word.
                val startTimesMs = if (index >= startIndex + trimWordStr.length) wordEndTimeMs else tempStartTimesMs
                words?.add(Word(char.toString(), startTimesMs, endTimesMs))
                tempStartTimesMs += charInterval
            }
        }
    }

    /**
     * 解析krc整句的时间信息
     */
    private fun parseLineTimePatternStringToTimesMs(timePatternStr: String): Pair<Long, Long>? {
        // [430,393]
        val pureTimes = timePatternStr.trim().run { substring(1, this.length - 1) }.split(",")
        // The pattern already guarantees two numeric fields. The second is a duration, which is
        // added to the start to get the end.
        if (pureTimes.size != 2) return null
        // A digit run too long for Int makes toInt throw; the error is logged and treated as an
        // illegal timestamp.
        try {
            val startTimesMs = pureTimes[0].toInt().toLong()
            val endTimesMs = startTimesMs + pureTimes[1].toInt()
            return Pair(startTimesMs, endTimesMs)
        } catch (e: Exception) {
            mLogger.e(e) { "KrcLyricParser -> parseLineTimePatternStringToTimesMs error, timePatternStr: $timePatternStr" }
            return null
        }
    }

    /**
     * 解析krc整句的每一个字的时间信息
     */
    private fun parseWordTimePatternStringToTimesMs(timePatternStr: String, lineStartTimeMs: Long): Pair<Long, Long>? {
        // 77, 95, 心   -->  开始时间: 430+77  结束时间: 430+77+95
        // [430,393]<0,77, 0>- 0<77,95, 0>心
        val pureTimes = timePatternStr.trim().run { substring(1, this.length - 1) }.split(",")
        // Tags matched without the third field fail here with null, so the caller records a
        // zero-length placeholder.
        if (pureTimes.size != 3) return null
        try {
            // The third field is read but never used for timing.
            val startTimesMs = lineStartTimeMs + pureTimes[0].toInt()
            val endTimesMs = startTimesMs + pureTimes[1].toInt()
            return Pair(startTimesMs, endTimesMs)
        } catch (e: Exception) {
            mLogger.e(e) { "KrcLyricParser -> parseWordTimePatternStringToTimesMs error, timePatternStr: $timePatternStr, lineStartTimeMs: $lineStartTimeMs" }
            return null
        }
    }

    /**
     * Uses the last word's end time when it is positive, then a positive track duration. Otherwise
     * it falls back to Long.MAX_VALUE, which leaves the final sentence open-ended.
     */
    private fun getLastSentenceEndTime(lastKrcLyric: Sentence, trackDuration: Int): Long {
        val words = lastKrcLyric.wordList
        val wordLastWordEndTime = words?.lastOrNull()?.endTimeMs
        return when {
            wordLastWordEndTime != null && wordLastWordEndTime > 0 -> { // 优先使用wordList最后一个字的结束时间
                wordLastWordEndTime
            }
            trackDuration > 0 -> {
                trackDuration.toLong()
            }
            else -> {
                Long.MAX_VALUE
            }
        }
    }
}
