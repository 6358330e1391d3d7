/*
 * Short lyric views accept a listener through this contract.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics

interface ILyricView {
    fun setListener(listener: ILyricViewListener)
}
