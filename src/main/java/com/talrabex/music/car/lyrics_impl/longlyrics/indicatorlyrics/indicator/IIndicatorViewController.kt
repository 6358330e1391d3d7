/*
 * Adds to the indicator view contract one method that applies new indicator data.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator

interface IIndicatorViewController : IIndicatorView {
    fun updateIndicatorView(indicatorViewData: IndicatorViewData)
}
