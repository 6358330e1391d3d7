/*
 * Wraps a history word for display. Equality and hash use only the text, so entries with the same
 * text compare equal.
 */
package com.talrabex.music.car.search.history

import com.talrabex.biz.playing.search.SearchHistory

data class UiSearchHistory(val word: SearchHistory.Word) {
    val text = word.content
    override fun equals(other: Any?): Boolean {
        return other != null && other is UiSearchHistory && text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
