/*
 * Lets callers register, unregister or clear listeners for the lyrics list's touch and layout
 * callbacks.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view

interface ICompositeLongLyricsRecyclerViewListener {
    fun addLongLyricsRecyclerViewListener(listener: ILongLyricsRecyclerViewListener)
    fun removeLongLyricsRecyclerViewListener(listener: ILongLyricsRecyclerViewListener)
    fun removeAllLongLyricsRecyclerViewListener()

}
