/*
 * Parcelable, string-backed lyric sentence kinds; as a data class, equality compares the type
 * strings, so any instance with a matching string equals a predefined constant.
 */
package com.talrabex.biz.playing.lyrics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LyricType(
    val type: String
) : Parcelable {
    companion object {
        val UNKNOWN = LyricType("unknown")
        val LYRICISTS = LyricType("lyricists")
        val COMPOSERS = LyricType("composers")
        val PRELUDE_EFFECT = LyricType("prelude_effect")
        val ORIGIN = LyricType("origin")
        val CONTRIBUTOR = LyricType("contributor")
        val HINT = LyricType("hint")
    }
}
