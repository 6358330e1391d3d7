/*
 * Shows and hides the lyrics playing-indicator view from IndicatorViewData updates, fading it out
 * over a short linear animation when asked to. init must run first: it finds the view under the
 * parent, sets its height from the theme and stores the listener; until then every view call does
 * nothing. Each updateIndicatorView call applies the top margin (INIT only), then the time text,
 * then shows or hides the view. Hiding always tells the listener, whether the view fades or
 * disappears at once, and a flag records whether a fade is running so that a second fade is not
 * started.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.talrabex.music.car.common.ext.hide
import com.talrabex.music.car.common.ext.show
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.R

class IndicatorViewController(private val mLyricsTheme: LongLyricsTheme) : IIndicatorViewController {
    private var listener: IIndicatorViewListener? = null

    private var indicatorView: IndicatorView? = null

    /**
     * Set from the animator's start and end callbacks, so it is true only while a fade-out is in
     * progress.
     */
    private var isHideAnimatorPlaying = false

    /**
     * Created on first use, so the first show() or hide also builds this animator. It runs alpha
     * from 1 down to 0 over HIDE_INDICATOR_ANIM_TIME.
     */
    private val hideIndicatorAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f)
            .apply {
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    indicatorView?.apply {
                        alpha = value
                    }
                }

                addListener(object : AnimatorListenerAdapter() {
                    // Restores alpha to 1 after making the view INVISIBLE, so the next show() is
                    // not left fully transparent; this also runs when the fade is cancelled.
                    override fun onAnimationEnd(animation: Animator) {
                        indicatorView?.apply {
                            visibility = View.INVISIBLE
                            this.alpha = 1f
                        }
                        isHideAnimatorPlaying = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        isHideAnimatorPlaying = true
                    }
                })

                duration = HIDE_INDICATOR_ANIM_TIME

                interpolator = LinearInterpolator()
            }
    }

    private fun hideIndicatorView(viewData: IndicatorViewData) {
        // Fades only if animation was asked for, the view is currently VISIBLE and no fade is
        // already running; for example a hide while a fade is mid-way, or on an already invisible
        // view, hides at once instead.
        if (viewData.withAnim && indicatorView?.visibility == View.VISIBLE && !isHideAnimatorPlaying) {
            hideIndicatorAnimator.start()
        } else {
            indicatorView?.hide(View.INVISIBLE)
        }

        // Called right away, not at the end of the fade, so the listener hears of the hide up to
        // 200 ms before the view actually becomes invisible.
        listener?.onIndicatorViewHide(viewData.updateIndicatorViewType)
    }

    private fun initIndicatorView(parentView: View, listener: IIndicatorViewListener) {
        indicatorView = parentView.findViewById(R.id.playing_indicator_view)
        val layoutParams = indicatorView?.layoutParams
        // The height comes from the theme, not the layout file, and must be set before the view is
        // measured to take effect.
        layoutParams?.height = mLyricsTheme.indicatorHeightPx
        indicatorView?.layoutParams = layoutParams
        this.listener = listener
        indicatorView?.setListener(listener)
    }

    private fun initViews(parentView: View, listener: IIndicatorViewListener) {
        initIndicatorView(parentView, listener)
    }

    private fun updateIndicatorViewMarginTop(viewData: IndicatorViewData) {
        viewData.marginTopPx?.let { marginTopPx ->
            val params = (indicatorView?.layoutParams as? ViewGroup.MarginLayoutParams)
            params?.let {
                params.topMargin = marginTopPx
            }
            indicatorView?.layoutParams = params
        }
    }

    /**
     * Null before init, or when the view's layout params carry no margins.
     */
    override val indicatorMarginTopPx: Int?
        get() = (indicatorView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin

    fun init(
        parentView: View,
        listener: IIndicatorViewListener) {
        initViews(parentView, listener)
    }

    /**
     * Steps run in a fixed order: margin (INIT only), then the time, then visibility.
     */
    override fun updateIndicatorView(indicatorViewData: IndicatorViewData) {
        if (indicatorViewData.updateIndicatorViewType == UpdateIndicatorViewType.INIT) {
            updateIndicatorViewMarginTop(indicatorViewData)
        }
        indicatorViewData.time?.let { newTime ->
            indicatorView?.setIndicatorTime(newTime)
        }
        if (indicatorViewData.show) {
            // Cancelling a running fade runs its end callback, which sets INVISIBLE and alpha 1.
            // Doing it before show() keeps that callback from hiding the view again just after it
            // was shown.
            hideIndicatorAnimator.cancel()
            indicatorView?.show()
        } else {
            hideIndicatorView(indicatorViewData)
        }
    }

    companion object {
        private const val HIDE_INDICATOR_ANIM_TIME = 200L
    }
}
