/*
 * Base data for one lyrics list row. Its holder view type is the ordinal of LyricViewType, so
 * reordering that enum changes the view type ids. indexInRecyclerView is mutable, so a row can be
 * given its position after it is built.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data

import com.talrabex.music.car.lyrics_impl.ev2.recycler_view.BaseHolderData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.LyricViewType

abstract class BaseLongLyricViewData(
    val lyricViewType: LyricViewType,
    val maxHeight: Int,
    var indexInRecyclerView: Int
) : BaseHolderData(viewType = lyricViewType.ordinal){
    /**
     * Subclasses return a new instance carrying the same field values.
     */
    abstract fun cloneViewData(): BaseLongLyricViewData
}
