/*
 * Tap and long-press callbacks for short lyrics, both no-ops by default.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics

import android.view.MotionEvent

interface ILyricViewListener {

    /**
     * 查看歌词
     */
    fun onLyricViewClicked(event: MotionEvent) {}

    /**
     * 长按
     */
    fun onLyricViewLongClicked(index: Int) {}
}
