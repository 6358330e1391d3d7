/*
 * Holds searched words and latest search times; hasHistory reports whether the list has entries.
 */
package com.talrabex.biz.playing.search

import java.util.ArrayList

class SearchHistory {
    var words = ArrayList<Word>()

    fun hasHistory(): Boolean {
        return words.isNotEmpty()
    }

    class Word(
        var content: String = "",
        var latestSearchTime: Long = 0L
    )
}
