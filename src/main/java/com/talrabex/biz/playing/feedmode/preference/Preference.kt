/*
 * Holds a preference's wire value and its display text, which Gson fills from the serialized
 * names, plus three preset entries.
 */
package com.talrabex.biz.playing.feedmode.preference

import com.google.gson.annotations.SerializedName
import com.talrabex.music.biz.playing.api.R
import com.talrabex.music.common.arch.ext.getString

data class Preference(
    @SerializedName("value")
    val value: String?,
    @SerializedName("display_text")
    val displayText: String?
) {
    companion object {
        /**
         * The presets are built when the companion object is first used, so their display text is
         * read from string resources at that point.
         */
        val DEFAULT = Preference("default", R.string.playing_rec_default.getString())
        val FAMILIAR = Preference("familiar", R.string.playing_rec_familiar.getString())
        val FRESH = Preference("fresh", R.string.playing_rec_refresh.getString())
    }
}
