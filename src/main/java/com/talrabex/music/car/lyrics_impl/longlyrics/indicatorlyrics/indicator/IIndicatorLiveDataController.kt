/*
 * Contract for driving the lyric time indicator: one call hides it with animation, the other
 * updates it from the list's touch and scroll state, with canSeek, showIndicator and the update
 * type defaulted.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator

interface IIndicatorLiveDataController {

    fun hideIndicatorWithAnim(updateIndicatorViewType: UpdateIndicatorViewType)

    /**
     * @param indicatorTime 歌词相对其实位置时间
     * */
    fun updateIndicatorViewByScroll(
            canSeek: Boolean? = null,
            isRecyclerViewTouched: Boolean,
            recyclerViewScrollState: Int,
            indicatorTime: Long,
            showIndicator: Boolean = true,
            updateIndicatorViewType: UpdateIndicatorViewType = UpdateIndicatorViewType.SCROLL
    )
}
