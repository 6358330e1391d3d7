/*
 * Animates a seek bar between a thin resting look and a taller touched look by driving one
 * fraction between 0 and 1. startZoomInAnimation and startZoomOutAnimation switch the state and
 * run a ValueAnimator from the current fraction toward 1 or 0. On each frame,
 * updateDrawableByProgress blends the progress drawable bounds, the corner radius of its clip
 * layers, the background rect and the thumb radius, then invalidates the bar. The constructor's
 * mBgRect is changed in place. The current radii are exposed through progressBarCornerRadius and
 * thumbnailRadius.
 */
package com.talrabex.music.car.player.widget.seekbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.talrabex.music.car.common.anim.CubicBezierInterpolator
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.utils.getDimenPixelSize

import kotlin.math.roundToInt

class SeekbarAnimationController(
    private val mSeekBar: SeekBar,
    private val mBgRect: RectF,
    private val scaleHeight: Float,
    private val defaultHeight: Float
) {

    companion object {
        private const val ANIMATION_DURATION = 300L

        private val THUMBNAIL_ZOOM_IN_RADIUS =
            R.dimen.player_ui_playing_seek_bar_thumb_scale_height.getDimenPixelSize().toFloat()
        private val THUMBNAIL_ZOOM_OUT_RADIUS =
            R.dimen.player_ui_playing_seek_bar_thumb_default_height.getDimenPixelSize().toFloat()
    }

    enum class State {
        ZOOM_IN, ZOOM_OUT
    }

    private var mRunningAnimation: Animator? = null

    /**
     * Starts zoomed out. Each start method returns early when the bar is already in the requested
     * state, so repeated calls don't restart an animation.
     */
    private var mState: State = State.ZOOM_OUT
    /**
     * Current zoom fraction, from 0 (zoomed out) to 1 (zoomed in). Animations resume from this
     * value, so reversing halfway causes no jump.
     */
    private var mCurrentProgress = 0f
    private val PROGRESS_BAR_ZOOM_IN_HEIGHT: Float
        get() = scaleHeight
    private val PROGRESS_BAR_ZOOM_IN_RADIUS: Float
        get() = PROGRESS_BAR_ZOOM_IN_HEIGHT / 2f
    private val PROGRESS_BAR_ZOOM_OUT_HEIGHT: Float
        get() = defaultHeight
    private val PROGRESS_BAR_ZOOM_OUT_RADIUS: Float
        get() = PROGRESS_BAR_ZOOM_OUT_HEIGHT / 2f

    var progressBarCornerRadius: Float = defaultHeight / 2
    private var mZoomOutDrawableBounds: Rect? = null
    private var mZoomOutBgRect: RectF? = null
    var thumbnailRadius: Float = THUMBNAIL_ZOOM_OUT_RADIUS

    /**
     * Linear blend between the two radii. With heights 4 and 10, fraction 0.5 gives 2 + (5 - 2) *
     * 0.5 = 3.5.
     */
    private fun Float.getProgressBarCornerRadius(): Float {
        return PROGRESS_BAR_ZOOM_OUT_RADIUS +
                (PROGRESS_BAR_ZOOM_IN_RADIUS - PROGRESS_BAR_ZOOM_OUT_RADIUS) * this
    }

    /**
     * A negative inset grows the saved resting rect vertically about its centre. With heights 4
     * and 10, change is 3, so at fraction 1 the top moves up by 3 and the bottom moves down by 3.
     */
    private fun Float.getBgRect(): RectF {
        val change = (PROGRESS_BAR_ZOOM_IN_HEIGHT - PROGRESS_BAR_ZOOM_OUT_HEIGHT) / 2f
        return RectF(mZoomOutBgRect).apply {
            inset(0f, -change * this@getBgRect)
        }
    }

    private fun Float.getThumbnailRadius(): Float {
        return THUMBNAIL_ZOOM_OUT_RADIUS +
                (THUMBNAIL_ZOOM_IN_RADIUS - THUMBNAIL_ZOOM_OUT_RADIUS) * this
    }

    /**
     * Grows the rect the same way as getBgRect, but starts from the saved drawable bounds and
     * rounds the result to an integer Rect.
     */
    private fun Float.getProgressDrawableRect(): Rect {
        val change = (PROGRESS_BAR_ZOOM_IN_HEIGHT - PROGRESS_BAR_ZOOM_OUT_HEIGHT) / 2f
        return RectF(mZoomOutDrawableBounds).apply {
            inset(0f, -change * this@getProgressDrawableRect)
        }.let {
            Rect(
                it.left.roundToInt(),
                it.top.roundToInt(),
                it.right.roundToInt(),
                it.bottom.roundToInt()
            )
        }
    }

    fun startZoomInAnimation() {
        if (mState == State.ZOOM_IN) {
            return
        }
        mState = State.ZOOM_IN
        // 记录缩放前bounds
        if (mCurrentProgress == 0f) {
            mZoomOutDrawableBounds = Rect(mSeekBar.progressDrawable?.bounds)
            mZoomOutBgRect = RectF(mBgRect)
        }
        startAnimation(true)
    }

    fun startZoomOutAnimation() {
        if (mState == State.ZOOM_OUT) {
            return
        }
        mState = State.ZOOM_OUT
        startAnimation(false)
    }

    private fun startAnimation(isZoomInAnimation: Boolean) {
        // Starts from the current fraction. For example, zooming in during an unfinished zoom-out
        // runs from 0.4 to 1.
        val range = if (isZoomInAnimation) mCurrentProgress to 1f else mCurrentProgress to 0f
        val (startValue, endValue) = range
        // The old animator is cancelled first so two animators never write the fraction at the
        // same time. Its cancel listener clears the field before the new animator is stored.
        mRunningAnimation?.cancel()
        val animator = ValueAnimator.ofFloat(startValue, endValue).apply {
            interpolator = if (isZoomInAnimation) {
                CubicBezierInterpolator(23)
            } else {
                CubicBezierInterpolator(24)
            }
            duration = ANIMATION_DURATION
            addUpdateListener { valueAnimator ->
                (valueAnimator.animatedValue as? Float)?.let {
                    mCurrentProgress = it
                    updateDrawableByProgress(it)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    mRunningAnimation = null
                }

                override fun onAnimationEnd(animation: Animator) {
                    mRunningAnimation = null
                }
            })
        }
        animator.start()
        mRunningAnimation = animator
    }

    private fun updateDrawableByProgress(progress: Float) {
        val layerDrawable = mSeekBar.progressDrawable as? LayerDrawable
        val progressDrawableRect = progress.getProgressDrawableRect()
        // If the drawable is not a LayerDrawable, its bounds and radii are skipped, but the
        // background rect and thumb radius are still updated.
        layerDrawable?.bounds = progressDrawableRect

        val cornerRadius = progress.getProgressBarCornerRadius()
        // Only the first two layers are reshaped, and each one only if it is a ClipDrawable that
        // wraps a GradientDrawable.
        for (index in 0 until 2) {
            (layerDrawable?.getDrawable(index) as? ClipDrawable)
                ?.drawable
                ?.let { drawable -> (drawable as? GradientDrawable) }?.run {
                    setCornerRadius(cornerRadius)
                }
        }
        progressBarCornerRadius = cornerRadius

        val rect = progress.getBgRect()
        // The new values are written into the shared rect rather than replacing it, so anything
        // holding mBgRect sees the change.
        mBgRect.set(rect)
        thumbnailRadius = progress.getThumbnailRadius()

        // Requests a redraw so the new bounds and radii appear in this frame.
        mSeekBar.invalidate()
    }
}
