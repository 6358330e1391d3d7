package com.talrabex.biz.playing.feedmode.preference

import json.JsonName
import com.talrabex.music.biz.playing.api.R
import com.talrabex.music.common.arch.ext.getString

data class Preference(
    @JsonName("value")
    val value: String?,
    @JsonName("display_text")
    val displayText: String?
) {
    companion object {
        /**
         * Display texts are read from string resources once, when the companion is first
         * initialized, not on each use.
         */
        val DEFAULT = Preference("default", getString(R.string.playing_rec_default))
        val FAMILIAR = Preference("familiar", getString(R.string.playing_rec_familiar))
        val FRESH = Preference("fresh", getString(R.string.playing_rec_refresh))
    }
}
