/*
 * Row data for an empty spacer row in the lyrics list. It carries only the shared view type,
 * maximum height and list index. Its diff identity depends on those three values, so a placeholder
 * whose height or position changes counts as a different item.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data

import com.talrabex.music.car.lyrics_impl.ev2.diff.ICallbackData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.LyricViewType

class PlaceholderViewData(
    viewType: LyricViewType,
    maxHeight: Int,
    indexInRecyclerView: Int = -1
) : BaseLongLyricViewData(viewType, maxHeight, indexInRecyclerView = indexInRecyclerView) {

    /**
     * Gives a new placeholder with the same type, height and index.
     */
    override fun cloneViewData(): BaseLongLyricViewData {
        return PlaceholderViewData(
            lyricViewType,
            maxHeight,
            indexInRecyclerView = indexInRecyclerView
        )
    }

    /**
     * Any other kind of row never matches. Unlike LyricViewData, maxHeight is part of identity
     * here.
     */
    override fun isItemTheSameWith(oldData: ICallbackData): Boolean {
        if (oldData !is PlaceholderViewData) return false
        return lyricViewType == oldData.lyricViewType &&
                maxHeight == oldData.maxHeight &&
                indexInRecyclerView == oldData.indexInRecyclerView
    }
}
