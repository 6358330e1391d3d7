/*
 * Wraps a network suggestion for display, colouring the first occurrence of the typed keyword, and
 * compares suggestions by text alone.
 */
package com.talrabex.music.car.search.suggestion

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.talrabex.biz.playing.search.net.NetSugEntry
import com.talrabex.music.car.styles.R

data class UiSearchSuggestion(
    val context: Context,
    val sug: NetSugEntry,
    val keyword: String,
    val isFirst: Boolean
) {
    val text = sug.suggestion ?: ""
    /**
     * The span starts at the length of the text before the first match; for "abcab" and keyword
     * "b" it covers indices 1 to 2.
     */
    val textSpanned = SpannableString(text).apply {
        val highlightColor = ContextCompat.getColor(
            context,
            if (isFirst) R.color.soda_color_primary_1 else R.color.soda_color_text_2
        )

        if (text.contains(keyword)) {
            setSpan(
                ForegroundColorSpan(highlightColor),
                text.split(keyword)[0].length,
                text.split(keyword)[0].length + keyword.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UiSearchSuggestion) return false

        // The text comparison is case-sensitive and matches hashCode, so context, keyword and
        // isFirst never affect equality.
        return text.equals(other.text, false)
    }

    override fun hashCode(): Int = text.hashCode()
}
