/*
 * Two indicator alignments relative to the lyric, each tied to a lowercase string value.
 */
package com.talrabex.music.car.lyrics_api.longlyrics.theme

enum class IndicatorAlignPositionWithLyric(val value: String) {
    TOP("top"),
    CENTER_VERTICAL("center_vertical")
}
