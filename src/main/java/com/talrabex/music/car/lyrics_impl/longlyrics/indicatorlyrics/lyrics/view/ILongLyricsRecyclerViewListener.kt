/*
 * Callbacks for lyrics list gestures and layout; only the layout callback must be implemented.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view

interface ILongLyricsRecyclerViewListener {
    fun onReceiveFirstMoveEvent() {}
    fun onReceiveUpEvent() {}
    fun onRecyclerViewGlobalLayout(width: Int?, height: Int?)
}
