/*
 * Drives the multi-line short-lyric display, a RecyclerView two rows high that holds every lyric
 * line and keeps the playing line at its top. initViews must run first to find and set up the
 * list. Until then, updateLyricViewData still fills the adapter but cannot scroll. Each update
 * replaces the adapter data and then scrolls to the playing index, animated when the player caused
 * the update and instant otherwise. Scrolling remembers the last target index and keeps at most
 * one running animator.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.controller.multiple

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrabex.music.car.common.ext.getDimenPixelSize
import com.talrabex.music.car.common.ext.setLayoutHeight
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.longlyrics.controller.IShortLyricViewController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.LyricView
import com.talrabex.music.car.lyrics_impl.shortlyrics.UpdateLyricsMethod
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.ShortLyricViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.theme.ShortLyricsTheme

class MultLineShortLyricViewController : IShortLyricViewController {

    /**
     * Height of one row in pixels, and all scroll offsets assume every row has exactly this
     * height.
     */
    private val mItemHeight = R.dimen.playing_short_lyric_text_item_height.getDimenPixelSize()

    private val mAdapter: MultLineShortLyricAdapter by lazy {
        MultLineShortLyricAdapter()
    }

    private var mRecyclerView: RecyclerView? = null

    /**
     * Last index scrolled to, which stays null until the first scroll, so the first update with an
     * index always scrolls.
     */
    private var mCurrentPlayIndex: Int? = null

    /**
     * Turns the current scroll state and the target index into absolute pixel offsets from the top
     * of the list. With 60 px rows, a first visible position of 3 whose top sits at -20 gives
     * 3*60+20 = 200, and a toIndex of 5 gives 300. Returns null when there is no linear layout
     * manager or no view for the first visible position.
     */
    private fun getFromScrollYAndToScrollY(rv: RecyclerView, toIndex: Int): Pair<Int, Int>? {
        val layoutManager = rv.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
            ?: return null
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val firstVisibleItemView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
            ?: return null
        val fromScrollY = kotlin.math.abs(firstVisibleItemView.top).run {
            if (firstVisibleItemPosition > 0) {
                firstVisibleItemPosition * mItemHeight + this
            } else this
        }
        val toScrollY = toIndex * mItemHeight
        return Pair(fromScrollY, toScrollY)
    }

    private var mSmoothScrollAnimator: Animator? = null
    private fun smoothScrollToIndex(rv: RecyclerView, toIndex: Int) {
        // Stops any running animation so two animators never scroll the list at the same time.
        mSmoothScrollAnimator?.cancel()
        val (fromScrollY, toScrollY) = getFromScrollYAndToScrollY(rv, toIndex)
            ?: return
        var lastAnimValue: Int = fromScrollY
        mSmoothScrollAnimator = ValueAnimator.ofInt(fromScrollY, toScrollY).apply {
            addUpdateListener {
                val animValue = it.animatedValue as Int
                // Scrolls by the change since the last frame, so the list moves exactly the
                // from-to distance in total, for example 100 px when going from 200 to 300.
                val dy = animValue - lastAnimValue
                lastAnimValue = animValue
                rv.scrollBy(0, dy)
            }
            interpolator = LyricView.INTERPOLATOR
            duration = LyricView.ANIMATION_DURATION
        }
        mSmoothScrollAnimator?.start()
    }

    private fun scrollToPosition(rv: RecyclerView, toIndex: Int, isSmooth: Boolean) {
        // Skips repeated updates for the same line so a running animation is not restarted. The
        // index is stored before the layout manager check, even if no scroll follows.
        if (mCurrentPlayIndex == toIndex) return
        mCurrentPlayIndex = toIndex
        val layoutManager = rv.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
            ?: return
        if(isSmooth){
            smoothScrollToIndex(rv, toIndex)
        }else{
            // An offset of 0 puts the target row at the top edge of the list.
            linearLayoutManager.scrollToPositionWithOffset(toIndex, 0)
        }
    }

    override fun setTheme(theme: ShortLyricsTheme) {
        // The theme is not applied to the multi-line view.
    }

    override fun getStubLayoutId(): Int {
        return R.layout.playing_short_lyrics_multi_line_view
    }

    override fun getLyricViewText(): String {
        return ""
    }

    override fun getLyricViewVisibility(): Int? {
        return View.VISIBLE
    }

    override fun initViews(parentView: View) {
        mRecyclerView = parentView.findViewById<RecyclerView?>(R.id.playing_short_lyric_multi_line_rv)?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // No item animator is set, so data updates do not animate on top of the controller's
            // own scrolling.
            itemAnimator = null
            // Two rows high, so the line scrolled to the top and the one after it are visible.
            setLayoutHeight(mItemHeight * 2)
        }
    }


    override fun updateLyricViewData(
        currentLyricViewData: ShortLyricViewData,
        updateLyricsViewData: UpdateLyricsViewData
    ) {
        val currentPlayingLyricViewIndex = updateLyricsViewData.currentPlayingLyricViewIndex
        val lyricViewsData = updateLyricsViewData.lyricViewsData
        // The data is set before the null checks, so the list content updates even when no scroll
        // can happen, and null data becomes an empty list.
        mAdapter.setData(lyricViewsData.orEmpty())
        val rv = mRecyclerView
        if (rv == null || currentPlayingLyricViewIndex == null) {
            return
        }
        // Only player-driven updates animate, and any other update method jumps straight to the
        // line.
        scrollToPosition(
            rv,
            currentPlayingLyricViewIndex.toInt(),
            updateLyricsViewData.updateLyricsMethod == UpdateLyricsMethod.PLAYER
        )
    }
}
