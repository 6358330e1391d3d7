/*
 * Contract for the lyrics list view controller. It adds data updates, an idle-time scroll to line
 * up a lyric with the indicator, and teardown, and it exposes the scroll state and the index of
 * the lyric at the indicator's position, which may be null.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics

import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.ILongLyricsRecyclerView

interface ILyricsViewController : ILongLyricsRecyclerView {
    fun updateLyricsViewData(data: UpdateLyricsViewData)

    fun maybeSmoothScrollToAlignWithIndicatorWhenIdle()

    fun onViewDestroy()

    val recyclerViewScrollState: Int?

    val lyricViewIndexInIndicatorPosition: Int?
}
