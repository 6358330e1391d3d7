/*
 * Contract for the component that holds lyric state. It changes or clears the selected lyric while
 * the user scrolls, follows the host fragment's resume and pause, and answers start time and
 * sentence type by list index, returning null when it has none.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics

import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.SentenceViewType

interface ILyricsLiveDataController {
    fun updateSelectedLyricByScroll(dragIndex: Int)

    fun clearSelectedLyric()

    fun onHostFragmentResume()

    fun onHostFragmentPause()

    fun getLyricStartTime(indexInRecyclerView: Int): Long?

    fun getLyricSentenceType(indexInRecyclerView: Int): SentenceViewType?

    fun setShouldAutoScrollLyricsWithPlayer(value: Boolean)
}
