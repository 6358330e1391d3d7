/*
 * Supplies the RecyclerView adapter for the multi-line lyric list, where every row, whatever its
 * view type, gets a new MultLineShortLyricLineVH built from the parent.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.controller.multiple

import android.view.ViewGroup
import com.talrabex.music.car.lyrics_impl.ev2.recycler_view.BaseRecyclerViewAdapter

class MultLineShortLyricAdapter : BaseRecyclerViewAdapter<MultLineShortLyricLineData, MultLineShortLyricLineVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultLineShortLyricLineVH {
        return MultLineShortLyricLineVH(parent)
    }
}
