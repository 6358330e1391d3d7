/*
 * Row kinds in the lyrics list; their ordinals serve as adapter view type ids.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view

enum class LyricViewType {
    TOP_PLACEHOLDER_VIEW,
    LYRIC_VIEW,
    BOTTOM_PLACEHOLDER_VIEW
}
