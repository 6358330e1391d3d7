/*
 * Keeps the search history in a config object named "search_history", with the most recent word
 * first and each entry stamped with the server-synchronised UTC time.
 */
package com.talrabex.biz.search.net

import com.talrabex.biz.playing.search.SearchHistory
import com.talrabex.music.common.arch.config.base.ObjConfig
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer

object SearchHistoryConfig : ObjConfig<SearchHistory>(name = "search_history", dataType = SearchHistory::class.java) {

    private fun toWord(word: String): SearchHistory.Word {
        return SearchHistory.Word(
            word,
            ServerTimeSynchronizer.getServerUTCMillis()
        )
    }

    fun getHistory(): SearchHistory {
        // With nothing stored, a new empty SearchHistory is returned instead of null.
        return value ?: SearchHistory()
    }

    fun maybeAppendHistory(word: String) {
        val history = getHistory()
        // Removing entries with the same content first keeps each word once and moves a repeated
        // word to the front, e.g. [b, a] plus "a" becomes [a, b].
        history.words.removeAll { it.content == word }
        history.words.add(0,toWord(word))
        value = history
    }



}
