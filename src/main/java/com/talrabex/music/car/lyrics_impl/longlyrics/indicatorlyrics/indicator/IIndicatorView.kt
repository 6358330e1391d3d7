/*
 * Exposes an optional top margin in pixels, null unless an implementer overrides it.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator

interface IIndicatorView {

    val indicatorMarginTopPx: Int?
        get() = null
}
