/*
 * Holds one request to the indicator controller: why it is updated, an optional top margin and
 * time text, and whether to show or hide it, with or without a fade.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator

class IndicatorViewData(
    val updateIndicatorViewType: UpdateIndicatorViewType,
    val marginTopPx: Int?,
    val time: String?,
    val show: Boolean,
    val withAnim: Boolean
)
