/*
 * Publishes IndicatorViewData through the base live-data holder to drive the lyric time indicator.
 * Layout reports from the recycler view set the indicator's top margin from the theme. Scroll
 * updates show the formatted time while the list is touched or moving. Once the list is idle, a
 * single 3-second RxJava timer posts a hide. Explicit hides and onCleared cancel any pending
 * timer. Every later post copies marginTopPx from the current live value, so the margin set by the
 * layout post carries forward. init should supply the real theme before layout reports arrive.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator

import android.util.Log

import com.talrabex.music.car.common.utils.DateUtil
import com.talrabex.music.car.lyrics_api.longlyrics.theme.IndicatorAlignPositionWithLyric
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.ILongLyricsRecyclerViewListener
import com.talrabex.music.car.lyrics_impl.page.BaseLiveDataController

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class IndicatorLiveDataController : BaseLiveDataController<IndicatorViewData>(), ILongLyricsRecyclerViewListener, IIndicatorLiveDataController {

    private var mHideIndicatorDisposable: Disposable? = null
    /**
     * init replaces this value; until then, margins and the showIndicator check use this
     * default-built theme.
     */
    private var mLyricsTheme: com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme = com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme(0, 0)

    override fun onRecyclerViewGlobalLayout(width: Int?, height: Int?) {
        updateIndicatorMarginTop(height)
    }

    private fun updateIndicatorMarginTop(recyclerViewHeight: Int?) {
        recyclerViewHeight ?: return
        // Example: ratio 0.3 and height 1000 give 300; with CENTER_VERTICAL and indicatorHeightPx
        // 40, half the height (20) is subtracted and the margin is 280, while TOP keeps 300. toInt
        // drops any fraction.
        val lineSpacingExtra = mLyricsTheme.indicatorRatioToLyricsHeight * recyclerViewHeight
        val offset = when (mLyricsTheme.indicatorAlignPosition) {
            IndicatorAlignPositionWithLyric.TOP -> 0f
            IndicatorAlignPositionWithLyric.CENTER_VERTICAL -> 0.5f * mLyricsTheme.indicatorHeightPx
        }
        // The layout post carries an empty time and both flags false; it exists to set the margin
        // that later posts reuse.
        postValue(IndicatorViewData(UpdateIndicatorViewType.INIT, (lineSpacingExtra - offset).toInt(), "", false, false))
    }

    fun init(lyricsTheme: com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme) {
        mLyricsTheme = lyricsTheme
    }

    override fun updateIndicatorViewByScroll(
            canSeek: Boolean?,
            isRecyclerViewTouched: Boolean,
            recyclerViewScrollState: Int,
            indicatorTime: Long,
            showIndicator: Boolean,
            updateIndicatorViewType: UpdateIndicatorViewType
    ) {
        // A null or false canSeek ignores the call entirely, so it neither shows the indicator nor
        // schedules a hide.
        if (canSeek != true) {
            return
        }
        // scroll state 0 is the idle state
        if (isRecyclerViewTouched || recyclerViewScrollState != 0) {
            // Cancelling the pending hide keeps an old countdown from hiding an indicator that is
            // shown again. It also lets the next idle state start a fresh countdown.
            mHideIndicatorDisposable?.dispose()
            //滑动时才显示 indicator 时间
            if (!mLyricsTheme.showIndicator) {
                // Even when the theme turns the indicator off, the hide timer has already been
                // cancelled above.
                return
            }
            // The time text comes from DateUtil.formatDuration applied to indicatorTime, with 3 as
            // its second argument.
            postValue(IndicatorViewData(
                    updateIndicatorViewType,
                    mLiveData.value?.marginTopPx,
                    DateUtil.formatDuration(indicatorTime, 3),
                    showIndicator,
                    false
            ))
        } else {
            // Only the state with no touch and scroll state 0 reaches this branch.
            delayHideIndicator()
        }
    }


    override fun hideIndicatorWithAnim(updateIndicatorViewType: UpdateIndicatorViewType) {
        // Cancelling first stops a pending countdown from posting a second hide later. The margin
        // and the last time text are kept.
        mHideIndicatorDisposable?.dispose()
        postValue(IndicatorViewData(
                updateIndicatorViewType,
                mLiveData.value?.marginTopPx,
                mLiveData.value?.time,
                false,
                true
        ))
    }

    override fun onCleared() {
        // Disposing before clearing stops the delayed emission from posting after teardown.
        mHideIndicatorDisposable?.dispose()
        super.onCleared()
    }

    private fun delayHideIndicator() {
        // While a countdown is pending, repeated idle updates return here, so the countdown is not
        // restarted. After the timer fires, RxJava marks the subscription disposed, and the next
        // idle update schedules a new one.
        if (mHideIndicatorDisposable != null && !mHideIndicatorDisposable?.isDisposed!!) {
            return
        }
        // The hide data is built now, when the timer is scheduled, so it holds the margin and time
        // from the live value at this moment, not at expiry. delay without a scheduler emits on
        // RxJava's computation scheduler.
        mHideIndicatorDisposable = Observable.just(
                IndicatorViewData(
                        UpdateIndicatorViewType.COUNT_DOWN_TIME_UP,
                        mLiveData.value?.marginTopPx,
                        mLiveData.value?.time,
                        false,
                        true
                ))
                .delay(DELAY_HIDE_INDICATOR_TIME_MS, TimeUnit.MILLISECONDS)
                .subscribe(
                        {
                            Log.e(TAG, "$TAG -> delayHideIndicator exe")
                            postValue(it)
                        },
                        {
                            Log.e(TAG, "$TAG -> delayHideIndicator error $it")
                        })
    }

    companion object {
        private const val TAG = "IndicatorLiveDataController"
        /**
         * The hide fires this many milliseconds after the list settles, unless a scroll or touch
         * cancels it first.
         */
        private const val DELAY_HIDE_INDICATOR_TIME_MS = 3000L
    }
}
