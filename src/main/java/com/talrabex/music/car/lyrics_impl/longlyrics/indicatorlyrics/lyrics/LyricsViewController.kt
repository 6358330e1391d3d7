/*
 * Keeps a vertical list of lyric rows lined up with the player's current line and with an
 * indicator bar, and runs the zoom animations on the playing row. Setup must run first: it finds
 * the LongLyricsRecyclerView, attaches the adapter and listeners, and records the view height from
 * global-layout callbacks. After that, each UpdateLyricsViewData pushed in replaces the adapter
 * data. It then either snaps the playing line into place or zooms and smooth-scrolls to it. All
 * scroll targets are worked out by adding up each row's maxHeight, so rows are treated as having
 * exactly that height.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.car.common.ext.doAfterLayoutChange
import com.talrabex.music.car.lyrics_api.longlyrics.theme.IndicatorAlignPositionWithLyric
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.ext.setMaxFlingVelocity
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IIndicatorView
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.BaseLongLyricViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.LyricViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.UpdateLyricsMethod
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.ILongLyricsRecyclerViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.LongLyricsRecyclerView
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.LyricsAdapter
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.ILyricViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.LyricView
import com.talrabex.music.common.idl.tea.EventContext

import com.talrabex.music.service.core.context.CubeContext

import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * A Controller class to handle which lyric view should be update or perform
 * some animation works base on the player current status.
 */
class LyricsViewController(
    private val mIndicatorView: IIndicatorView?,

    /**
     * Long lyrics theme.
     */
    private val mLyricsTheme: LongLyricsTheme,

    private val mTrackPlayable: TrackPlayable?,

    private val mEventContext: EventContext?,

    ) : ILyricsViewController {
    companion object {
        private const val TAG = "long_lyric_view_controller"
    }

    /**
     * Null until init finds the view; every method that uses it returns early or does nothing
     * while it is null.
     */
    private var mRecyclerView: LongLyricsRecyclerView? = null

    /**
     * A flag to deceide whether need to ignore data change of LyricsAdapter.
     */
    private var mIsIgnoreUpdateLyricsViewData = false

    /**
     * The row currently shown zoomed in; it is written from both the adapter bind callback and the
     * index-change path.
     */
    @Volatile
    internal var mCurrentPlayingLongLyricView: LyricView? = null

    /**
     * The height of mRecyclerView.
     */
    internal var mRecyclerViewHeight: Int? = null

    /**
     * Last playing index that was logged, so update events are logged once per line change.
     */
    private var mLastLyricPlayingIndex : Int? = null

    /**
     * Kept so that a new smooth scroll can cancel the one still running; otherwise both would call
     * scrollBy on the same frames.
     */
    private var mSmoothScrollAnimator: Animator? = null

    private val mAdapter by lazy {
        LyricsAdapter(mLyricsTheme)
    }
    /**
     * The distance we need touch slop to detect the move of the finger.
     */
    private val mMoveDetectDistance by lazy {
        // Touch slop in pixels, added to the TOP threshold so a row must pass the indicator line
        // by more than a finger jitter before it counts.
        ViewConfiguration.get(CubeContext.application).scaledTouchSlop
    }
    /**
     * Finds which row lies under the indicator by adding up row heights downward from the first
     * visible row. Example: margin 200, indicator height 40, CENTER_VERTICAL threshold 220; first
     * visible row 3 with top -30 and rows 100 high gives 70, 170, 270, so index 5 is returned.
     * Returns null when the list ends above the threshold or no view is laid out.
     */
    override val lyricViewIndexInIndicatorPosition: Int?
        get() {
            val indicatorMarginTop = mIndicatorView?.indicatorMarginTopPx ?: return null

            val lyricViewDataList = mAdapter.dataList
            val layoutManager = mRecyclerView?.layoutManager as? LinearLayoutManager ?: return null
            val indicatorCenterVerticalPosition = (indicatorMarginTop + mLyricsTheme.indicatorHeightPx * 0.5f).toInt()
            var indicatorViewPositionYCalculator = 0
            val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleLyricView = layoutManager.findViewByPosition(firstVisibleItemIndex) ?: return null
            // The first visible row may be partly scrolled off the top; only its visible part
            // counts toward the running height.
            val lyricViewNotVisibleHeight = abs(firstVisibleLyricView.top)

            for ((index, data) in lyricViewDataList.withIndex()) {
                if (index >= firstVisibleItemIndex) {
                    if (index == firstVisibleItemIndex) {
                        indicatorViewPositionYCalculator += data.maxHeight - lyricViewNotVisibleHeight
                    } else {
                        indicatorViewPositionYCalculator += data.maxHeight
                    }
                    val shouldFillIndicatorPosition = when(mLyricsTheme.indicatorAlignPosition) {
                        IndicatorAlignPositionWithLyric.TOP -> {
                            indicatorMarginTop + mMoveDetectDistance
                        }
                        IndicatorAlignPositionWithLyric.CENTER_VERTICAL -> {
                            indicatorCenterVerticalPosition
                        }
                    }
                    // Strictly greater, so a row whose bottom lands exactly on the threshold is
                    // not chosen and the next row is.
                    if (indicatorViewPositionYCalculator > shouldFillIndicatorPosition) {
                        return index
                    }
                }
            }
            return null
        }

    override val recyclerViewScrollState: Int?
        get() = mRecyclerView?.scrollState

    /**
     * This class need something to initialize.
     */
    fun init(
        parentView: View,
        lyricViewListener: ILyricViewListener,
        recyclerViewListener: ILongLyricsRecyclerViewListener,
        onScrollListener: RecyclerView.OnScrollListener,
    ) = initViews(parentView, lyricViewListener, recyclerViewListener, onScrollListener)

    override fun isLongLyricsRecyclerViewTouched(): Boolean {
        return mRecyclerView?.isLongLyricsRecyclerViewTouched() ?: false
    }

    /**
     * Snaps to the row under the indicator only after the user has let go and the list has
     * stopped; isToLyricTop=false aligns it with the indicator, not with the top ratio.
     */
    override fun maybeSmoothScrollToAlignWithIndicatorWhenIdle() {
        if (isLongLyricsRecyclerViewTouched()) {
            return
        }
        if (mRecyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            lyricViewIndexInIndicatorPosition?.let { lyricViewIndexInIndicatorPosition ->
                smoothScrollToIndex(lyricViewIndexInIndicatorPosition, false)
            }
        }
    }

    /**
     * Detaches every listener so the view and adapter no longer call back into this controller or
     * the caller's listeners.
     */
    override fun onViewDestroy() {
        mRecyclerView?.clearOnScrollListeners()
        mRecyclerView?.removeAllLongLyricsRecyclerViewListener()
        mAdapter.setListener(null)
    }

    /**
     * Skips the update while the first snap is pending or the RecyclerView is in the middle of a
     * layout pass.
     */
    override fun updateLyricsViewData(updateLyricsViewData: UpdateLyricsViewData) {

        if (mIsIgnoreUpdateLyricsViewData || mRecyclerView?.isComputingLayout == true) {
            logUpdateLyricsViewData(updateLyricsViewData)
            return
        }
        val lyricViewDataList = updateLyricsViewData.lyricViewDataList
        // Read before setData so the first non-empty data can be told apart from later updates.
        val oldList = mAdapter.dataList
        mAdapter.setData(lyricViewDataList)
        when {
            // The first data always gets the initial snap, whatever method it carries.
            oldList.isEmpty() -> {
                initLongLyricsView(updateLyricsViewData)
            }
            else -> {
                when(updateLyricsViewData.method) {
                    UpdateLyricsMethod.INIT -> {
                        initLongLyricsView(updateLyricsViewData)
                    }
                    UpdateLyricsMethod.PLAYING_LYRIC_VIEW_INDEX_CHANGED -> {
                        handlePlayingLyricViewIndexChanged(updateLyricsViewData)
                    }
                    UpdateLyricsMethod.SEEK_COMPLETE -> {
                        // Stops any fling or drag first so the user's scroll does not fight the
                        // jump to the sought line.
                        stopRecyclerViewScroll()
                        handlePlayingLyricViewIndexChanged(updateLyricsViewData)
                    }
                    else -> Unit
                }
            }
        }
        // Logged after the view work so the log sees the newly bound playing row.
        logLongLyricsViewUpdateEvent(updateLyricsViewData)
    }

    /**
     * get args for [smoothScrollToIndex]: the current scroll offset and the target scroll offset of [toIndex].
     */
    private fun getFromScrollYAndToScrollY(toIndex: Int, isToLyricTop: Boolean = true): Pair<Int, Int>? {
        // The anchor is the indicator margin when aligning with the indicator, otherwise a fixed
        // share of the view height from the top.
        var indicatorMarginTop = if (!isToLyricTop) {
            mIndicatorView?.indicatorMarginTopPx ?: return null
        } else {
            mRecyclerViewHeight?.times(mLyricsTheme.topRatioToLyricsHeight)?.toInt() ?: return null
        }
        val dataList = mAdapter.dataList
        val layoutManager = mRecyclerView?.layoutManager as? LinearLayoutManager ?: return null
        val indicatorCenterVerticalPosition = (indicatorMarginTop + mLyricsTheme.indicatorHeightPx * 0.5f).toInt()
        val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleLyricView = layoutManager.findViewByPosition(firstVisibleItemIndex) ?: return null
        val lyricViewNotVisibleHeight = firstVisibleLyricView.top.absoluteValue
        // Scroll offset of the list is rebuilt as the hidden part of the first visible row plus
        // the full heights of all rows above it.
        var scrollYToLyricTop = lyricViewNotVisibleHeight

        if (firstVisibleItemIndex > 0) {
            dataList.take(firstVisibleItemIndex).forEach { data ->
                scrollYToLyricTop += data.maxHeight
            }
        }
        // In CENTER_VERTICAL mode the anchor moves to the indicator's centre; TOP mode keeps the
        // margin as is.
        if (!isToLyricTop) {
            when (mLyricsTheme.indicatorAlignPosition) {
                IndicatorAlignPositionWithLyric.TOP -> {

                }
                IndicatorAlignPositionWithLyric.CENTER_VERTICAL -> {
                    indicatorMarginTop = indicatorCenterVerticalPosition
                }
            }
        }
        val fromScrollY = scrollYToLyricTop + indicatorMarginTop
        var toScrollY = 0
        // For toIndex 0 the target is 0 plus, in CENTER_VERTICAL mode, half of the first line's
        // height.
        if (toIndex >= 0) {
            // Adds the heights of all rows above toIndex. The target row itself adds nothing,
            // except half its height in CENTER_VERTICAL mode, so its centre meets the indicator
            // centre.
            dataList.take(toIndex + 1).forEachIndexed { index, data ->
                if (index == toIndex) {
                    if (!isToLyricTop) {
                        when (mLyricsTheme.indicatorAlignPosition) {
                            IndicatorAlignPositionWithLyric.TOP -> {

                            }
                            IndicatorAlignPositionWithLyric.CENTER_VERTICAL -> {
                                toScrollY += (data.maxHeight / 2f).toInt()
                            }
                        }
                    }
                } else {
                    toScrollY += data.maxHeight
                }
            }
        }
        return fromScrollY to toScrollY
    }

    /**
     * Handle index change of the long lyrics view with the smooth scroll
     * and zoom in/out animation working together.
     */
    private fun handlePlayingLyricViewIndexChanged(data: UpdateLyricsViewData) {
        // Zooms out the previous row before zooming in the new one, so at most one row is left
        // enlarged.
        val layoutManager = mRecyclerView?.layoutManager as? LinearLayoutManager ?: return
        mCurrentPlayingLongLyricView?.doZoomOutAnimation()
        data.currentPlayingLyricViewIndex?.let { currentPlayingLyricViewIndex ->
            val currentPlayingLyricView = layoutManager.findViewByPosition(currentPlayingLyricViewIndex)
            // A row that is off screen has no view; the zoom-in then happens when the adapter
            // binds it and calls onBindZoomedInLyricViewData.
            if (currentPlayingLyricView is LyricView) {
                currentPlayingLyricView.doZoomInAnimation()
                mCurrentPlayingLongLyricView = currentPlayingLyricView
            }
            // The zoom still happens when auto-scroll is off; only the scroll is skipped.
            if (data.shouldAutoScrollLyricsWithPlayer.not()) {
                return
            }
            smoothScrollToIndex(currentPlayingLyricViewIndex)
        }
    }

    /**
     * LongLyricsRecyclerView initialization.
     */
    private fun initLongLyricsRecyclerView(
        view: View,
        listener: ILyricViewListener,
        longLyricsRecyclerViewListener: ILongLyricsRecyclerViewListener,
        onScrollListener: RecyclerView.OnScrollListener,
    ) {
        mRecyclerView = view.findViewById<LongLyricsRecyclerView>(R.id.playing_long_lyrics_recycler_view)
        mRecyclerView?.adapter = mAdapter
        // Wraps the caller's listener so this controller records the bound zoomed-in row before
        // passing the event on.
        mAdapter.setListener(object : ILyricViewListener {
            override fun onBindZoomedInLyricViewData(lyricView: LyricView) {
                mCurrentPlayingLongLyricView = lyricView
                listener.onBindZoomedInLyricViewData(lyricView)
            }

            override fun onLyricViewClicked(indexInRecyclerView: Int?, isSelected: Boolean?) {
                listener.onLyricViewClicked(indexInRecyclerView, isSelected)
            }

            override fun onLyricViewLongClicked(showTypes: Int) {
                listener.onLyricViewLongClicked(showTypes)
            }
        })
        mRecyclerView?.apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            // Caps fling speed so a hard swipe cannot throw the list far past the playing area.
            setMaxFlingVelocity(4000)
            addLongLyricsRecyclerViewListener(object : ILongLyricsRecyclerViewListener {
                override fun onReceiveFirstMoveEvent() {
                    longLyricsRecyclerViewListener.onReceiveFirstMoveEvent()
                }

                override fun onReceiveUpEvent() {
                    longLyricsRecyclerViewListener.onReceiveUpEvent()
                }

                // The only place mRecyclerViewHeight is set; the height is stored before the
                // caller is notified.
                override fun onRecyclerViewGlobalLayout(width: Int?, height: Int?) {
                    this@LyricsViewController.mRecyclerViewHeight = height
                    longLyricsRecyclerViewListener.onRecyclerViewGlobalLayout(width, height)
                }
            })
        }?.apply {
            addOnScrollListener(onScrollListener)
        }?.apply {
            // Disables the default item change animations so rebinding rows does not run them.
            itemAnimator = null
        }
    }

    /**
     * Init long lyrics view.
     */
    private fun initLongLyricsView(data: UpdateLyricsViewData) {
        // Returns without doing anything when there is no playing line yet or the view has not
        // reported its height.
        val currentPlayingLyricViewIndex = data.currentPlayingLyricViewIndex ?: return
        val recyclerViewHeight = mRecyclerViewHeight ?: return
        // Offset of the playing row's top from the view top; for example a height of 1000 and a
        // ratio of 0.3 put it 300 px down.
        val scrollRelativeOffset = recyclerViewHeight * mLyricsTheme.topRatioToLyricsHeight
        mIsIgnoreUpdateLyricsViewData = true
        val layoutManager = mRecyclerView?.layoutManager as? LinearLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(
            currentPlayingLyricViewIndex,
            scrollRelativeOffset.toInt()
        )
        // Once the jump has been laid out, updates are let through again and the playing row's
        // view, now attached, is recorded as current.
        mRecyclerView?.doAfterLayoutChange(true) {
            mIsIgnoreUpdateLyricsViewData = false
            val currentPlayingLyricView = layoutManager.findViewByPosition(
                currentPlayingLyricViewIndex
            )
            if (currentPlayingLyricView is LyricView) {
                mCurrentPlayingLongLyricView = currentPlayingLyricView
            }
        }
    }

    /**
     * Init views.
     */
    private fun initViews(
        view: View,
        listener: ILyricViewListener,
        longLyricsRecyclerViewListener: ILongLyricsRecyclerViewListener,
        onScrollListener: RecyclerView.OnScrollListener,
    ) = initLongLyricsRecyclerView(view, listener, longLyricsRecyclerViewListener, onScrollListener)

    private fun logLongLyricsViewUpdateEvent(data: UpdateLyricsViewData) {
        val currentPlayingLyricViewIndex = data.currentPlayingLyricViewIndex
        // Only logs when the playing index differs from the last one logged, including a change to
        // or from null.
        if(mLastLyricPlayingIndex == currentPlayingLyricViewIndex){
            return
        }
        mLastLyricPlayingIndex = data.currentPlayingLyricViewIndex

        logUpdateLyricsViewData(data)

        val lyricViewData = currentPlayingLyricViewIndex?.let { data.lyricViewDataList.getOrNull(it) }
        if (lyricViewData is LyricViewData) {
        }
        val layoutManager = mRecyclerView?.layoutManager as? LinearLayoutManager

        val currentPlayingLyricView = if (currentPlayingLyricViewIndex != null) {
            val itemView = layoutManager?.findViewByPosition(currentPlayingLyricViewIndex)
            if (itemView is LyricView) {
                itemView
            } else {
                null
            }
        } else {
            null
        } ?: return
    }

    /**
     * Logs the ignore flag, the layout state, the list size and the update method, so dropped
     * updates can be traced.
     */
    private fun logUpdateLyricsViewData(data: UpdateLyricsViewData) {
        val size: Int = data.lyricViewDataList.size
        val method = data.method
        Log.i(
            TAG,
            "updateLyricsViewData:  mIsIgnoreUpdateLyricsViewData is $mIsIgnoreUpdateLyricsViewData, " +
                    "isComputingLayout is ${mRecyclerView?.isComputingLayout} updateLyricsViewData size : $size" + "method: ${method}"
        )
    }

    /**
     * Scrolls to [toIndex] without animation.
     */
    private fun scrollToIndex(toIndex: Int) {
        // Jumps in one step by the same distance that the smooth scroll would animate, with the
        // row top as the target.
        val (from, to) = getFromScrollYAndToScrollY(toIndex) ?: return
        val scrollDistance = to - from
        mRecyclerView?.scrollBy(0, scrollDistance)
    }

    /**
     * Animates the scroll to [toIndex].
     */
    private fun smoothScrollToIndex(toIndex: Int, isToLyricTop: Boolean = true) {
        mSmoothScrollAnimator?.cancel()
        val (from, to) = getFromScrollYAndToScrollY(toIndex, isToLyricTop) ?: return
        val scrollDistance = to - from
        // The animator is used only for its fraction; each frame scrolls by the difference from
        // the last frame, so the total adds up to scrollDistance. Example: distance -130 at
        // fraction 0.5 has scrolled -65 so far.
        val animator = ValueAnimator
            .ofInt(0, scrollDistance)
        var lastScrolled = 0
        animator.addUpdateListener {
            val scrolled = (scrollDistance * it.animatedFraction).toInt()
            val dValue = scrolled - lastScrolled
            lastScrolled = scrolled
            mRecyclerView?.scrollBy(0, dValue)
        }
        // Uses the same timing as the lyric zoom animation so the scroll and the zoom move
        // together.
        animator.interpolator = LyricView.INTERPOLATOR
        animator.duration = LyricView.ANIMATION_DURATION
        animator.start()
        mSmoothScrollAnimator = animator
    }

    private fun stopRecyclerViewScroll() {
        // A cancel event sent through the touch pipeline ends any drag or fling the RecyclerView
        // is handling.
        val downEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
        )
        mRecyclerView?.dispatchTouchEvent(downEvent)
        // Returns the obtained event to the MotionEvent pool once dispatch is done.
        downEvent.recycle()
    }
}
