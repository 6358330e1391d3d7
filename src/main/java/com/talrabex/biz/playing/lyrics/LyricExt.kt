/*
 * Derives lyric display data from a NetTrack and its TrackPlayable wrapper: a loading, lyrics or
 * instrumental status, timed prefix sentences for lyricists and composers, trailing contributor
 * credit sentences, and the index of the sentence or word to highlight at a playback time. The
 * TrackPlayable overloads just forward to the NetTrack versions. Prefix sentences fill the time
 * before the first lyric line, and contributor sentences fill the time after the last one, so both
 * take the parsed lyric sentences as input. A null lyric content is read as still loading, while
 * an empty string means the track has no lyrics.
 */
package com.talrabex.biz.playing.lyrics

import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.biz.playing.api.R
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.entity.track.isInstrumental
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricContributor
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.player.api.queue.item.IPlayable

fun TrackPlayable.getTranslationContributor(): NetLyricContributor? = track.getTranslationContributor()

fun NetTrack.getTranslationContributor(
    translationLanguage: NetLyricsLanguage = NetLyricsLanguage.TRANSLATION_DEFAULT_LANGUAGE
) = displayInfo?.lyricInfo?.langTranslations?.get(translationLanguage)?.lyricContributor

/**
 * Order matters: a null lyric content means LOADING even for an instrumental track, and only
 * loaded but empty content falls through to INSTRUMENTAL or NO_LYRICS.
 */
fun NetTrack.getLyricsStatus(): LyricsStatus {
    val isInstrumental = this.isInstrumental()
    val hasLyrics = this.hasLyrics()
    return if (isLyricsLoading()) {
        LyricsStatus.LOADING
    } else {
        if (hasLyrics) {
            LyricsStatus.HAS_LYRICS
        } else {
            if (isInstrumental) {
                LyricsStatus.INSTRUMENTAL
            } else {
                LyricsStatus.NO_LYRICS
            }
        }
    }
}

fun TrackPlayable.getLyricsStatus(): LyricsStatus = track.getLyricsStatus()

fun TrackPlayable.getContributorSentences(originSentences: List<Sentence>?) =
    track.getContributorSentences(originSentences)

/**
 * Length in ms of each credit sentence shown when there are no timed lyric lines.
 */
private const val SENTENCE_DUR_WHEN_NO_LYRIC = 1000L

// NetTrack
fun NetTrack.getLyricsPrefixSentences(originSentences: List<Sentence>?): List<Sentence>? {
    val songMakerTeam = baseInfo?.songMakerTeam
    val composerString =
        songMakerTeam?.getAllComposerName()?.appendPrefix(R.string.lyric_composers.getString())
    val lyricistsString =
        songMakerTeam?.getAllLyricistName()?.appendPrefix(R.string.lyric_lyricists.getString())
    val firstLyricLineStartTime = originSentences?.firstOrNull()?.startTimeMs
    // With no first sentence (a null or empty list) there is no timing to fit credits into, so
    // they are laid out back to back from 0 and closed by an open-ended hint; with both credits
    // present: lyricists 0–1000, composers 1000–2000, hint 2000–Long.MAX_VALUE.
    if (firstLyricLineStartTime == null) {
        val list = arrayListOf<Sentence>()
        var currentTime = 0L
        getSentence(
            type = LyricType.LYRICISTS,
            content = lyricistsString,
            startTime = currentTime,
            endTime = currentTime + SENTENCE_DUR_WHEN_NO_LYRIC
        )?.let {
            // Time only advances when a sentence was added, so a missing lyricist line lets
            // composers start at 0.
            currentTime += SENTENCE_DUR_WHEN_NO_LYRIC
            list.add(it)
        }

        getSentence(
            type = LyricType.COMPOSERS,
            content = composerString,
            startTime = currentTime,
            endTime = currentTime + SENTENCE_DUR_WHEN_NO_LYRIC
        )?.let {
            currentTime += SENTENCE_DUR_WHEN_NO_LYRIC
            list.add(it)
        }

        getSentence(
            type = LyricType.HINT,
            content = getLyricsEmptyMsg(),
            startTime = currentTime,
            endTime = Long.MAX_VALUE
        )?.let { list.add(it) }
        return list
    } else {
        // A negative start leaves no room for credits before the lyrics.
        if (firstLyricLineStartTime < 0) {
            return null
        }
        // Two credits split the lead-in evenly, so a first line at 3000 gives lyricists 0–1500 and
        // composers 1500–3000; a single credit takes the whole lead-in.
        if (lyricistsString != null && composerString != null) {
            return listOf(
                Sentence(LyricType.LYRICISTS, lyricistsString, 0L, firstLyricLineStartTime / 2),
                Sentence(
                    LyricType.COMPOSERS,
                    composerString,
                    firstLyricLineStartTime / 2,
                    firstLyricLineStartTime
                )
            )
        } else if (lyricistsString != null) {
            return listOf(
                Sentence(LyricType.LYRICISTS, lyricistsString, 0L, firstLyricLineStartTime)
            )
        } else if (composerString != null) {
            return listOf(
                Sentence(LyricType.COMPOSERS, composerString, 0L, firstLyricLineStartTime)
            )
        } else {
            return null
        }
    }
}

fun TrackPlayable.getLyricsPrefixSentences(originSentences: List<Sentence>?): List<Sentence>? =
    track.getLyricsPrefixSentences(originSentences)

/**
 * Looked up once on first access and then reused.
 */
private val playingShortLyricEmptyString by lazy {
    R.string.lyric_empty_string.getString()
}

private val playingInstrumentalString by lazy {
    R.string.playing_instrumental.getString()
}

fun IPlayable?.getLyricsEmptyMsg(): String {
    // The track is null when the receiver is null or is not a track playable, and isInstrumental
    // is then called on that null value.
    val track = this?.asTrackPlayable()?.track
    return getLyricsEmptyMsg(track.isInstrumental())
}

fun NetTrack.getLyricsEmptyMsg(): String = getLyricsEmptyMsg(this.isInstrumental())

fun getLyricsEmptyMsg(isInstrumental: Boolean): String = if (isInstrumental) {
    playingInstrumentalString
} else {
    playingShortLyricEmptyString
}


private fun getSentence(
    type: LyricType,
    content: String?,
    startTime: Long,
    endTime: Long
): Sentence? {
    // Null or empty content yields no sentence, so callers skip that slot.
    if (content.isNullOrEmpty()) {
        return null
    }
    return Sentence(type, content, startTime, endTime)
}

// NetTrack
fun NetTrack.getContributorSentences(originSentences: List<Sentence>?): List<Sentence>? {
    // Contributor credits need at least one lyric sentence to follow; without one there are no
    // credits.
    originSentences?.firstOrNull()?.startTimeMs ?: return null
    val originUser = this.displayInfo?.lyricInfo?.lyricEntity?.lyricContributor?.user
    val transUser = this.getTranslationContributor()?.user
    if (originUser == null && transUser == null) {
        return null
    }
    // A missing or non-positive duration makes the credits run to Long.MAX_VALUE.
    val trackDuration = this.baseInfo?.durationMs?.toLong() ?: 0L
    val maxDuration = if (trackDuration <= 0L) Long.MAX_VALUE else trackDuration
    val lastSentence = originSentences?.lastOrNull()
    val lastSentenceEndTime = lastSentence?.endTimeMs ?: maxDuration
    val originPrefixStr = R.string.lyric_contributor_prefix.getString() + originUser?.nickname
    val transPrefixStr = R.string.trans_lyric_contributor_prefix.getString() + transUser?.nickname
    // Different contributors split the time after the last line in half: a last end of 200000 with
    // a duration of 240000 gives origin 200000–220000 and translation 220000–240000.
    if (originUser != null && transUser != null && originUser.id != transUser.id) {
        val originContributorSentence = Sentence(
            LyricType.CONTRIBUTOR,
            originPrefixStr,
            lastSentenceEndTime,
            lastSentenceEndTime + (maxDuration - lastSentenceEndTime)/2
        )
        val transContributorSentence = Sentence(
            LyricType.CONTRIBUTOR,
            transPrefixStr,
            originContributorSentence.endTimeMs,
            maxDuration
        )
        return listOf(originContributorSentence, transContributorSentence)
    }
    // When both roles have the same user id, one combined credit is made; otherwise the single
    // contributor present gets one credit from the last line's end to maxDuration.
    return listOf(
        if (originUser != null) {
            Sentence(
                LyricType.CONTRIBUTOR,
                if (transUser != null && originUser.id == transUser.id) {
                    R.string.all_lyric_contributor_prefix.getString() + originUser.nickname
                } else {
                    originPrefixStr
                },
                lastSentenceEndTime,
                maxDuration
            )
        } else {
            Sentence(
                LyricType.CONTRIBUTOR,
                transPrefixStr,
                lastSentenceEndTime,
                maxDuration
            )
        }
    )
}

private const val GET_CONTRIBUTOR_NULL = "null"

private fun String?.appendPrefix(prefix: String): String? {
    if (this == null) return null
    return prefix + this
}

/**
 * A non-empty filterReason takes the place of the user id; with neither, the literal "null" is
 * returned.
 */
val NetLyricContributor.contributionUid: String
    get() {
        val reason = filterReason
        if (!reason.isNullOrEmpty()) {
            return reason
        }
        return user?.id ?: GET_CONTRIBUTOR_NULL
    }

/**
 * Same precedence as contributionUid, but using the nickname.
 */
val NetLyricContributor.contributionName: String
    get() {
        val reason = filterReason
        if (!reason.isNullOrEmpty()) {
            return reason
        }
        return user?.nickname ?: GET_CONTRIBUTOR_NULL
    }


fun NetTrack.hasLyrics(): Boolean {
    return !this.displayInfo?.lyricInfo?.lyricEntity?.content.isNullOrEmpty()
}

/**
 * Original lyrics are required as well, so a translation alone reports false.
 */
fun NetTrack.hasTransLyric(transLanguage: NetLyricsLanguage = NetLyricsLanguage.TRANSLATION_DEFAULT_LANGUAGE) =
    this.hasLyrics() && !this.displayInfo?.lyricInfo?.langTranslations?.get(transLanguage)?.content.isNullOrEmpty()

fun NetTrack.isLyricsLoading(): Boolean = this.displayInfo?.lyricInfo?.lyricEntity?.content == null

/**
 * Before the start, the previous index is returned so a gap keeps the prior item current, but
 * index 0 of a sentence stays 0 while word 0 gives -1. Inside [start, end) the index itself is
 * returned, and at or after the end null is returned so callers move on.
 */
private fun getValidPlayingIndex(
    index: Int,
    currentPlaybackTime: Long,
    startTime: Long,
    endTime: Long,
    isSentence: Boolean
) = if (currentPlaybackTime < startTime) {
    if (index == 0 && isSentence) {
        index
    } else {
        index - 1
    }
} else if (currentPlaybackTime < endTime) {
    index
} else {
    null
}

fun Sentence.getValidPlayingLyricIndex(
    indexOfSentence: Int,
    currentPlaybackTime: Long
): Int? {
    if (indexOfSentence < 0) return null
    return getValidPlayingIndex(
        indexOfSentence,
        currentPlaybackTime,
        startTimeMs,
        endTimeMs,
        true
    )
}

fun Word.getValidPlayingWordIndex(
    indexOfWord: Int,
    currentPlaybackTime: Long
): Int? {
    if (indexOfWord < 0) return null
    return getValidPlayingIndex(
        indexOfWord,
        currentPlaybackTime,
        startTimeMs,
        endTimeMs,
        false
    )
}

/**
 * Takes the first non-null result in list order: with sentences 0–1000 and 1500–3000, time 500
 * gives 0, and time 1200 also gives 0 because it falls in the gap before the second.
 */
fun List<Sentence>.getValidPlayingLyricIndex(
    track: TrackPlayable?,
    currentPlaybackTime: Long
): Int? {
    var result: Int? = null
    for ((index, sentence) in this.withIndex()) {
        result = sentence.getValidPlayingLyricIndex(index, currentPlaybackTime) ?: continue
        break
    }
    // Past every sentence's end, the last index is used only while the time is within playDuration
    // (0 if track is null): time 3500 with playDuration 4000 gives 1, otherwise null.
    return if (this.isNotEmpty() && result == null && (track?.playDuration
            ?: 0) >= currentPlaybackTime
    ) {
        lastIndex
    } else {
        result
    }
}
