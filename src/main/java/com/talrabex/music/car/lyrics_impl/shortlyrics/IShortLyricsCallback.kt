/*
 * Callback for short-lyrics taps, which implementers override only as needed.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics

interface IShortLyricsCallback {
    /**
     * 点击短歌词
     */
    fun onShortLyricsClicked() {}
}
