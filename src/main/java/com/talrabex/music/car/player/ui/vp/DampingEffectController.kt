/*
 * Damps vertical drags on a VerticalViewPager toward a card the host forbids. The page-change
 * listener stores scrollY whenever the pager rests exactly on a page. The page transformer runs on
 * every scroll frame and compares the current scrollY with that resting value and with the
 * previous frame. On a forbidden drag it disables fling and pulls scrollY back to a damped value.
 * Fling comes back once the pager is idle, and drags caused by automatic card changes are not
 * touched.
 */
package com.talrabex.music.car.player.ui.vp

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.talrabex.music.car.common.ext.doAfterLayoutChange
import com.talrabex.music.car.player.ui.pager.VerticalViewPager
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.math.abs

/**
 * 当不允许切换到上一张/下一张卡片时，对 ViewPager 的滚动施加阻尼效果。
 */
class DampingEffectController constructor(
    internal val mVerticalViewPager: VerticalViewPager?,
    private val mIsAutoChangingCard: () -> Boolean,
    private val mHost: IPlayPageDampingEffectControllerHost
) {
    companion object {
        private const val TAG = "DampingEffectHelper"
    }

    /**
     * scrollY when the pager last rested exactly on a page; drag distance is measured from here.
     */
    private var mIdleViewPageScroll: Int = 0
    /**
     * scrollY seen on the previous pass, used to tell which way the drag is moving.
     */
    private var mOldViewPageScroll: Int = 0
    private var mNewViewPageScroll: Int = 0
    /**
     * Drag distance at which the damped step falls to zero; stays 0 until the first layout pass
     * sets it.
     */
    private var mMaxUpSkipHeight = 0
    private val mFactor: Double = 1.0

    private val mViewPagerChangeListener by lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                handlePageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                            // Undoes the disableFling from the damping path once the pager has
                            // stopped.
                            mVerticalViewPager?.enableFling()
                    }
                    else -> {}
                }
            }
        }
    }

    init {
        mVerticalViewPager?.addOnPageChangeListener(mViewPagerChangeListener)

        mVerticalViewPager?.setPageTransformer(false) { page, position ->
            handlePageTransformer(page)
        }

        mVerticalViewPager?.doAfterLayoutChange(true) {
            // Refreshed after layout changes: pager height times targetPageTruncator, minus 30
            // pixels.
            mMaxUpSkipHeight =
                ((mVerticalViewPager.height * mVerticalViewPager.targetPageTruncator - 30).toInt())
        }
    }

    private fun getConstraintPageScroll(): Int {
        // Scales this frame's step by the share of the range still left. With max 300, idle 0, old
        // 100 and new 110, the step of 10 becomes 10*190/300 ≈ 6.3, so scrollY goes to 106, and
        // the step shrinks toward zero as the drag nears max.
        val result: Double =
            (mNewViewPageScroll - mOldViewPageScroll) * abs(mMaxUpSkipHeight - abs(mNewViewPageScroll - mIdleViewPageScroll)) * mFactor
        val resultX = (mOldViewPageScroll + result / mMaxUpSkipHeight).toInt()
        CubeLogger.i(
            TAG,
            "getConstraintMinibarScrollX mMaxUpSkipHeight: $mMaxUpSkipHeight, mIdleViewPageScroll: $mIdleViewPageScroll, scrollX: $resultX," +
                "mNewViewPageScroll: $mNewViewPageScroll,mOldViewPageScroll: $mOldViewPageScroll"
        )
        return resultX
    }

    internal fun handlePageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        CubeLogger.i(
            TAG,
            "handlePageScrolled position: $position," +
                " positionOffset: $positionOffset," +
                " positionOffsetPixels: $positionOffsetPixels" +
                ", scrollY: ${mVerticalViewPager?.scrollY}"
        )

        when (positionOffset) {
            // An offset of 0 means the pager sits exactly on a page, so its scrollY becomes both
            // the new baseline and the previous-frame value.
            0f -> {
                mOldViewPageScroll = mVerticalViewPager?.scrollY ?: 0
                mIdleViewPageScroll = mVerticalViewPager?.scrollY ?: 0
            }
            else -> {}
        }
    }

    private fun handlePageTransformer(page: View) {
        if (mIsAutoChangingCard.invoke()) {
            // 自动切卡导致的scroll，不做干预
            return
        }

        // The transformer receives each page, and their shared parent holds the pager's scrollY.
        val parent = page.parent
        val parentViewGroup: ViewGroup? = if (parent is ViewGroup) parent else null
        parentViewGroup ?: return

        mNewViewPageScroll = parentViewGroup.scrollY
        CubeLogger.i(TAG, "mOldViewPageScroll: $mOldViewPageScroll, mNewViewPageScroll: $mNewViewPageScroll")
        // The drag is above the resting point and still moving up, toward the previous card.
        if (mNewViewPageScroll < mIdleViewPageScroll && mOldViewPageScroll > mNewViewPageScroll) {
            val viewPageState = mVerticalViewPager?.scrollState //是否正在进行切卡
            if (mHost.canSkipPreviousCard() || viewPageState == ViewPager.SCROLL_STATE_SETTLING) {
                // 可以切卡时, 或者是切卡后进行位置矫正时
                CubeLogger.i(TAG, "can skip to previous")
                return
            } else {
                CubeLogger.i(TAG, "cannot skip to previous mNewViewPageScroll $mNewViewPageScroll, scrollState: $viewPageState")
                // 禁止Fling事件，保证不能切卡
                mVerticalViewPager?.disableFling()
                mNewViewPageScroll = getConstraintPageScroll()
                // The next page's pass reads this damped value back, finds old equal to new, and
                // so does not damp the same frame twice.
                parentViewGroup.scrollY = mNewViewPageScroll
            }
        }
        // Mirror case: below the resting point and still moving down, toward the next card.
        if (mNewViewPageScroll > mIdleViewPageScroll && mOldViewPageScroll < mNewViewPageScroll) {
            val viewPageState = mVerticalViewPager?.scrollState
            if (mHost.canSkipNextCard() || viewPageState == ViewPager.SCROLL_STATE_SETTLING) {
                // 可以切卡时, 或者是切卡后进行位置矫正时
                CubeLogger.i(TAG, "can skip to next")
                return
            } else {
                CubeLogger.i(TAG, "cannot skip to next, mNewViewPageScroll: $mNewViewPageScroll, scrollState: $viewPageState")
                // 禁止Fling事件，保证不能切卡
                mVerticalViewPager?.disableFling()
                mNewViewPageScroll = getConstraintPageScroll()
                parentViewGroup.scrollY = mNewViewPageScroll
            }
        }

        mOldViewPageScroll = mNewViewPageScroll
    }
}
