/*
 * Receives indicator clicks and hide events, with each hide tagged by an update type.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator

interface IIndicatorViewListener{
    fun onIndicatorViewClicked()
    fun onIndicatorViewHide(updateIndicatorViewType: UpdateIndicatorViewType)
}
