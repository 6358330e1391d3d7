/*
 * Extensions that derive display and state values from a track, such as title, artist names and
 * ids, feed item, playability and lyric translation state, falling back to defaults when sections
 * are null.
 */
@file:JvmName("TrackExtKt")

package com.talrabex.music.common.idl.entity.track

import android.text.SpannableStringBuilder
import com.talrabex.music.common.idl.R
import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.risk.NetMediaStatus
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType

/**
 * A non-empty display-hint title wins; otherwise name is used, with subName added in full-width
 * parentheses, so "Song" and "Live" give "Song（Live）".
 */
fun NetTrack.getTitle(): CharSequence {
    val modTitle: CharSequence = displayInfo?.labelInfo?.displayHint?.trackTitle ?: ""
    val originTitle: CharSequence? = baseInfo?.name
    val subTitle: String? = baseInfo?.subName
    if (modTitle.isNotEmpty()) return modTitle
    return if (subTitle.isNullOrEmpty()) originTitle ?: "" else
        SpannableStringBuilder(originTitle).append("（$subTitle）")
}

fun NetTrack?.isInstrumental(): Boolean {
    return this?.displayInfo?.labelInfo?.instrumental ?: false
}
/*************** multi artist ******************/

fun NetTrack.getArtistIdList(): List<String>? {
    // Takes each artist's id, or its user id when that id is blank; entries still null are
    // dropped, and a missing list gives null.
    val artists = relatedInfo?.artists ?: return null
    return artists.mapNotNull {
        var id = it?.id
        if (id.isNullOrBlank()) {
            id = it?.userInfo?.id
        }
        id
    }
}

/**
 * Skips null entries and falls back to nickname when name is empty; an entry with neither still
 * adds a separator, so with "/" the names A, empty, C give "A//C".
 */
fun NetTrack.getAllArtistName(separate: String = "\u200B, "): String {
    val artists = relatedInfo?.artists
    if (artists.isNullOrEmpty()) return ""
    val sb = StringBuffer()
    artists.forEach {
        if (it == null) return@forEach
        if (sb.isNotEmpty()) {
            sb.append(separate)
        }

        var artistName = it.name ?: ""
        if (artistName.isEmpty()) {
            artistName = it.userInfo?.nickname ?: ""
        }
        sb.append(artistName)
    }

    return sb.toString()
}

/**
 * A missing id becomes an empty string rather than null.
 */
fun NetTrack?.toNetFeedRelatedItem(): NetFeedRelatedItem? {
    if (this == null) {
        return null
    } else {
        return NetFeedRelatedItem(this.baseInfo?.id ?: "", NetItemName.TRACK)
    }
}

/**
 * A track without risk info or status counts as normal.
 */
fun NetTrack.normal(): Boolean {
    val status = this.riskInfo?.status
    return status == null || status == NetMediaStatus.NORMAL
}

fun NetTrack.unplayable(): Boolean {
    val status = this.riskInfo?.status
    return status?.isUnplayable() ?: false
}

fun NetTrack.getUnPlayableTips(): Int {
    return R.string.arch_error_un_playable
}

fun NetTrack.getLyricType(): NetLyricType? {
    return displayInfo?.lyricInfo?.lyricEntity?.type
}

/**
 * Missing lyric info reads as loading (-1), null or empty translations as none (0), and anything
 * else as present (1).
 */
fun NetTrack.getLyricTranslationState(): Int {
    val lyricInfo = this.displayInfo?.lyricInfo ?: return LYRIC_TRANSLATION_LOADING
    if (lyricInfo.langTranslations.isNullOrEmpty()) return NO_LYRIC_TRANSLATION
    return HAS_LYRIC_TRANSLATION
}

private const val HAS_LYRIC_TRANSLATION = 1
private const val NO_LYRIC_TRANSLATION = 0
private const val LYRIC_TRANSLATION_LOADING = -1

/**
 * Renamed for the JVM because this getter would otherwise clash with the getTitle extension
 * function's signature.
 */
@get:JvmName("titleOf")
val NetTrack.title: CharSequence
    get() = getTitle()

/**
 * Renamed because of the same clash with getArtistIdList.
 */
@get:JvmName("artistIdListOf")
val NetTrack.artistIdList: List<String>?
    get() = getArtistIdList()
