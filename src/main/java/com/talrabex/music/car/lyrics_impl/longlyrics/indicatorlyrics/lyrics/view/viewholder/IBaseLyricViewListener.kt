/*
 * Click callback for lyric rows, carrying a nullable index and an optional selected flag.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

interface IBaseLyricViewListener {
    /**
     * 查看歌词
     */
    fun onLyricViewClicked(indexInRecyclerView: Int?, isSelected: Boolean? = null)
}
