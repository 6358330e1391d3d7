/*
 * A ViewPager with user swiping switched off and page animations that run for a fixed
 * scrollDuration. A touch beside the first page jumps to the main page. Callers must report
 * selection through updateSelectedState, because the intercept check reads that flag.
 */
package com.talrabex.music.car.home.core.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import com.talrabex.music.car.home.core.model.HomeArchPageType
import com.talrabex.music.car.home_impl.R

class CustomSwipeControlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var isFirstItemSelected = false
    // 默认不可以进行滑动
    private var isTouchSwipeEnabled = false
        set(value) {
            field = value
            invalidate()
        }

    private var scroller: CustomScroller? = null

    var scrollDuration = 500

    init {
        initScroller()
    }

    // 第一个item所占宽度的比例
    private val firstPageWidth: Float by lazy {
        // 从dimens 中获取首页的宽度比例
        val typedValue = TypedValue()
        context.resources.getValue(R.dimen.home_scene_mode_width_percentage, typedValue, true)
        typedValue.float
    }

    /**
     * Uses reflection to replace ViewPager's private mScroller with CustomScroller. If that
     * throws, the stack trace is printed and the stock scroller stays in place.
     */
    private fun initScroller() {
        val viewPagerClass = ViewPager::class.java
        try {
            val scrollerField = viewPagerClass.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scroller = CustomScroller(context)
            scrollerField.set(this, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With swiping off, only one case is intercepted: the first page is selected and the event
     * lands past firstPageWidth of the width (e.g. x > 300 on a 1000px pager with 0.3). The pager
     * then animates to the main page and consumes the event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isTouchSwipeEnabled) {
            if (isFirstItemSelected && currentItem == 0) {
                // 如果当前选中的是第一项，并且x点在第二个item的内部，我们需要进行滑动
                if (ev.x > width * firstPageWidth) {
                    setCurrentItem(HomeArchPageType.HomeMainPage.index, true)
                    return true
                }
            }
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Short-circuits, so the pager's drag handling never runs while swiping is off.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isTouchSwipeEnabled && super.onTouchEvent(ev)
    }

    /**
     * 同步首页的选中状态用于判定手势的滑动区域
     */
    fun updateSelectedState(selectedItem: Int) {
        isFirstItemSelected = selectedItem == HomeArchPageType.SceneMode.index
    }

    /**
     * Both overloads ignore the requested duration and read scrollDuration when called.
     */
    private inner class CustomScroller(context: Context, interpolator: Interpolator? = null) : Scroller(context, interpolator) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }
}
