/*
 * Reasons for an indicator update; only INIT makes the controller apply the top margin.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator

enum class UpdateIndicatorViewType {
    INIT,
    SCROLL,
    COUNT_DOWN_TIME_UP,
    CLICK,
    SCROLL_CONTRIBUTOR_SENTENCES
}
