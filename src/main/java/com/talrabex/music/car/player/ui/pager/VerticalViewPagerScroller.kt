/*
 * A Scroller that switches between manual and automatic scrolling. While isAutoScroll is true,
 * startScroll ignores the requested duration and uses autoScrollDuration, and the shared
 * InterpolatorWrapper swaps to the auto-scroll curve. The wrapper is both handed to Scroller and
 * kept here, so the property setter can keep the two flags in step.
 */
package com.talrabex.music.car.player.ui.pager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller
import com.talrabex.music.car.common.anim.CubicBezierInterpolator

class VerticalViewPagerScroller : Scroller {

    private val interpolator: InterpolatorWrapper

    /**
     * Set this before startScroll, since the duration is fixed when the scroll starts; the curve,
     * however, is read on every frame.
     */
    var isAutoScroll: Boolean = false
        set(value) {
            field = value
            interpolator.isAutoScroll = value
        }

    /**
     * In milliseconds, as Scroller durations are; for example, with auto scroll on, startScroll(0,
     * 0, 0, 500, 250) runs for 600 ms rather than 250.
     */
    var autoScrollDuration: Int = 600

    constructor(context: Context, interpolator: InterpolatorWrapper) : super(context, interpolator) {
        this.interpolator = interpolator
    }

    constructor(context: Context, interpolator: InterpolatorWrapper, flyWheel: Boolean) : super(
        context,
        interpolator,
        flyWheel
    ) {
        this.interpolator = interpolator
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, if (isAutoScroll) autoScrollDuration else duration)
    }

    /**
     * Picks between two curves on every call; its flag should change only through
     * VerticalViewPagerScroller.isAutoScroll, so that duration and curve agree.
     */
    class InterpolatorWrapper(
        val manualInterpolator: Interpolator,
        val autoScrollInterpolator: Interpolator
    ) : Interpolator {

        var isAutoScroll: Boolean = false

        override fun getInterpolation(input: Float): Float =
            if (isAutoScroll) {
                autoScrollInterpolator.getInterpolation(input)
            } else {
                manualInterpolator.getInterpolation(input)
            }
    }

    /**
     * Delegates each call to one CubicBezierInterpolator created per instance, so it can serve as
     * either curve in the wrapper.
     */
    class StandardInOutInterpolator : Interpolator {

        private val interpolator =
            CubicBezierInterpolator(19)

        override fun getInterpolation(input: Float): Float {
            return interpolator.getInterpolation(input)
        }

    }
}
