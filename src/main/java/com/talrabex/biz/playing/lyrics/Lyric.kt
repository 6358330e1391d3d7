/*
 * Builds the final sentence list for a track's lyrics. It parses the content with the LRC or KRC
 * parser, chosen by type, and then places the track's prefix sentences before the parsed sentences
 * and its contributor sentences after them. Any other lyric type parses nothing, which leaves only
 * what the track adds.
 */
package com.talrabex.biz.playing.lyrics

import com.talrabex.biz.playing.lyrics.krc.KrcLyricParser
import com.talrabex.biz.playing.lyrics.lrc.LrcLyricParser
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage

/**
 * 歌词的所有信息
 */
class Lyric(
        lyricType: NetLyricType,
        content: String,
        language: NetLyricsLanguage?,
        trackPlayable: TrackPlayable,
        onParseFailed: ((LyricsParseError) -> Unit)? = null
) {
    val sentences: List<Sentence>

    init {
        val rawSentences = ArrayList<Sentence>()
        // 解析歌词类型
        when (lyricType) {
            NetLyricType.LRC -> {
                // A new parser is made for each Lyric, and onParseFailed is called for bad lines
                // while this constructor runs.
                LrcLyricParser().parseLyric(
                    lyricType,
                    rawSentences,
                    content,
                    language,
                    trackPlayable.playDuration,
                    onParseFailed
                )
            }
            NetLyricType.KRC -> {
                KrcLyricParser().parseLyric(
                    lyricType,
                    rawSentences,
                    content,
                    language,
                    trackPlayable.playDuration,
                    onParseFailed
                )
            }
            else -> {}
        }
        // lyrics_prefix 在歌词之前
        val lyricsPrefixSentences = trackPlayable.getLyricsPrefixSentences(rawSentences)
        // contributor_txt 在歌词最下方
        val contributorSentences = trackPlayable.getContributorSentences(rawSentences)
        // The order is fixed: prefix, then parsed lyrics, then contributors. A null prefix or
        // contributor list is skipped. Both lists are derived from the raw sentences, so they are
        // computed before merging.
        val actualSentences = ArrayList<Sentence>()
        // LyricsPrefixSentences
        lyricsPrefixSentences?.also {
            actualSentences.addAll(it)
        }
        // RawSentences
        actualSentences.addAll(rawSentences)
        // ContributorSentences
        contributorSentences?.also {
            actualSentences.addAll(it)
        }
        sentences = actualSentences
    }
}
