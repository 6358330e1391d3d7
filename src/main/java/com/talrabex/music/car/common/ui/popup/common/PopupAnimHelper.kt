/*
 * Builds ObjectAnimators for a popup's enter, exit or hide creators, animating either alpha or
 * vertical translation. Both share a default interpolator and a 400 ms duration, and callers may
 * override either.
 */
package com.talrabex.music.car.common.ui.popup.common

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import com.talrabex.music.car.common.anim.CubicBezierInterpolator

/**
 * Popup属性动画辅助类，提供常用动画方法
 */
object PopupAnimHelper {
    private val DEFAULT_INTERPOLATOR = CubicBezierInterpolator(6)
    private const val DEFAULT_ANIM_DURATION = 400L

    // 透明度动画
    fun alpha(view: View, startAlpha: Float, endAlpha: Float,
                      interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR,
                      duration: Long = DEFAULT_ANIM_DURATION): Animator {
        // The animator is returned unstarted; the popup's animation machinery decides when it
        // runs.
        return ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha).apply {
            this.interpolator = interpolator
            this.duration = duration
        }
    }

    /**
     * Animates translationY from startTransY to endTransY in pixels, for example from the view's
     * height to 0 to slide it up into place.
     */
    fun transY(view: View, startTransY: Float, endTransY: Float,
                              interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR,
                              duration: Long = DEFAULT_ANIM_DURATION): Animator {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startTransY, endTransY).apply {
            this.interpolator = interpolator
            this.duration = duration
        }
    }
}
