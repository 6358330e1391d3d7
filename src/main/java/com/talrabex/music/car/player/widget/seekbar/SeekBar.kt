/*
 * Custom seek bar that draws a rounded track, optional start and end audition markers and an
 * optional clip region, and turns touches into seek reports for registered listeners. Touches pass
 * through onTouchEvent, which drops them without view data or while an interceptor objects, then
 * uses the touch slop to tell a tap from a drag. A drag is replayed to the platform seek bar
 * relative to the progress position captured at ACTION_DOWN. A tap becomes a synthetic DOWN at a
 * target, a 300 ms progress animation, and a final synthetic UP. The platform change callbacks
 * reach mOnSeekBarChangeListener, which counts user moves and reports a slide or a click through
 * mCompositeListener; external-area seeks drive that same listener directly.
 */
package com.talrabex.music.car.player.widget.seekbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatSeekBar
import com.talrabex.music.car.common.anim.CubicBezierInterpolator
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.utils.dip2px
import com.talrabex.music.car.player.utils.getColor
import com.talrabex.music.car.player.utils.getDimenPixelSize
import com.talrabex.music.car.player.widget.seek.ChorusViewData
import com.talrabex.music.car.player.widget.seek.ISeekBarListener
import com.talrabex.music.car.player.widget.seek.ISeekInterceptor
import com.talrabex.music.car.player.widget.seek.SeekBarViewData
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.math.abs
import kotlin.math.roundToInt

class SeekBar constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSeekBar(context, attrs, defStyleAttr), ISeekBarViewController {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    companion object {
        private const val TAG = "SeekBar"

        // Corner radius of the rounded rect that tryUpdateSecondaryPath builds as the clip for the
        // chorus-only mode.
        val BACKGROUND_RADIUS  = R.dimen.player_ui_playing_seek_bar_progress_radius.getDimenPixelSize().toFloat()

        // Pixel half-width of the chorus hit zone: used directly for tap snapping in
        // getExpectProgressAndXPosition and converted to a time span in isInChorusDot.
        val EXTENT_DP_RANGE = 9.dip2px()
    }

    /**
     * Assigned only through updateSeekBar; while it is null every touch is swallowed and no
     * audition markers are drawn.
     */
    internal var mSeekBarViewData: SeekBarViewData? = null
        private set

    /**
     * Horizontal distance that separates a tap from a drag in onTouchEvent.
     */
    private val mMoveDetectDistance by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    private val mBgPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = R.color.player_ui_playing_seek_bar_background_color.getColor()
        }
    }

    private val whiteFillPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = com.talrabex.music.car.styles.R.color.soda_color_fill_6.getColor()
            isAntiAlias = true
        }
    }

    val progressPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = com.talrabex.music.car.styles.R.color.soda_color_fill_6.getColor()
            isAntiAlias = true
        }
    }

    val chorusPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = com.talrabex.music.car.styles.R.color.soda_color_fill_7.getColor()
            isAntiAlias = true
        }
    }

    private val mAuditionStartViewRect = Rect()

    private val mAuditionEndViewRect = Rect()

    /**
     * Raw x of the last ACTION_DOWN; the reference for the slop checks and for shifting every
     * later event of the gesture.
     */
    private var mLastDownEventPosition = 0F

    /**
     * x of the current progress at the last ACTION_DOWN; drag events are replayed relative to it,
     * so the thumb moves by the finger's delta instead of jumping under the finger.
     */
    private var mLastProgressPosition = 0F

    /**
     * True once a DOWN has been forwarded to super for the current gesture; cleared on a new DOWN,
     * on release, and on the last tap-animation frame.
     */
    private var mHasDown = false

    /**
     * Set by any ACTION_MOVE, even one below the slop; once set, a tap no longer snaps to the
     * chorus point.
     */
    private var mHasMove = false

    internal val mBgRect = RectF()

    private val secondaryPath by lazy {
        Path()
    }
    /**
     * Dirty flag raised by checkIfNeedUpdateSecondaryPath and cleared when tryUpdateSecondaryPath
     * rebuilds the path.
     */
    private var needUpdateSecondaryPath = false

    /**
     * Filled from attributes in init; mAnimationController receives this value and
     * progressBarScaleHeight when it is first created.
     */
    internal var progressBarHeight = 0F

    internal var progressBarScaleHeight = 0F

    private val mSeekInterceptors by lazy {
        arrayListOf<ISeekInterceptor>()
    }

    /**
     * While true, updateSeekBarProgress ignores playback updates, so the tap animation is not
     * overwritten halfway.
     */
    private var mIsAnimatingToTargetProgress = false

    /**
     * Start time of the newest tap animation; an older animation that ends late carries a
     * different token and so cannot clear the flag set by a newer one.
     */
    private var mAnimatingToTargetProgressToken: Long? = null

    /**
     * True between onExternalAreaSeekStart and onExternalAreaSeekEnd; through
     * mExternalAreaSeekInterceptor it makes onTouchEvent swallow touches for that span.
     */
    internal var mExternalAreaSeeking = false

    internal val mCompositeListener by lazy {
        CompositeSeekBarListener()
    }

    private val mExternalAreaSeekInterceptor by lazy {
        object : ISeekInterceptor {
            override fun onInterceptSeek() = mExternalAreaSeeking
        }
    }

    /**
     * Set in onStartTrackingTouch and cleared in onStopTrackingTouch; while true, playback updates
     * are ignored and a new external-area seek is refused.
     */
    internal var mIsSeekingManually = false

    private val mOnSeekBarChangeListener by lazy {
        object : android.widget.SeekBar.OnSeekBarChangeListener {

            private var mMovedCount = 0
            private var mManualPercent = 0f
            private var mStartPercent = 0f

            /**
             * A gesture counts as a slide only from the second user change on; one change followed
             * by release is reported as onClickSeek.
             */
            private val mMoveDetectTimes = 2

            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                val data = mSeekBarViewData
                val duration = data?.duration ?: 0L
                // max equals the song duration, so this is the fraction of the song; the percent
                // at the last change is what onStopTrackingTouch reports.
                mManualPercent = progress.toFloat() / max
                // Only user-driven progress changes are counted, and only during a manual or
                // external-area seek. Playback updates and tap animation frames never start a slide.
                if (mIsSeekingManually && fromUser) {
                    // onStartSlideSeek fires once per gesture, on the change that brings the count
                    // to two; onSlideSeek fires on that change and on every later one.
                    if (++mMovedCount == mMoveDetectTimes) {
                        mCompositeListener.onStartSlideSeek(mStartPercent, mManualPercent, duration)
                    }
                    if (mMovedCount >= mMoveDetectTimes) {
                        mCompositeListener.onSlideSeek(mStartPercent, mManualPercent, duration)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {
                mIsSeekingManually = true
                mMovedCount = 0
                // Start percent is captured before any movement, so every slide report carries the
                // position where the gesture began.
                mStartPercent = seekBar.progress.toFloat() / max
                mCompositeListener.onStartDragSeekBar(mStartPercent)
            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
                CubeLogger.i(TAG, "onStopTrackingTouch , moveCount = $mMovedCount \uff0c" +
                        "isSeekingManual = $mIsSeekingManually")
                if (mIsSeekingManually) {
                    mIsSeekingManually = false
                    val data = mSeekBarViewData
                    val duration = data?.duration ?: 0L
                    val isInChorusArea = isInChorusDot(mManualPercent)
                    // Without view data there is no song to seek in, so nothing is reported.
                    if (data != null && mMovedCount >= mMoveDetectTimes) {
                        mCompositeListener.onStopSlideSeek(
                            mStartPercent, mManualPercent, duration,
                            isInChorusArea, data
                        )
                    } else if (data != null) {
                        mCompositeListener.onClickSeek(
                            mManualPercent, duration, isInChorusArea, data)
                    }
                }
                // The counter is reset even when no manual seek was active, so a stray stop call
                // leaves no count behind.
                mMovedCount = 0
            }
        }
    }

    /**
     * Lazy, so it is created on first use in onDraw or onTouchEvent, after init has read both
     * heights; the two Floats are passed by value, so later changes to them do not reach the
     * controller.
     */
    private val mAnimationController by lazy {
        SeekbarAnimationController(
            this@SeekBar, mBgRect,
            progressBarScaleHeight, progressBarHeight
        )
    }

    /**
     * Runs after the property initializers; the lazy properties it touches are created here on
     * first access.
     */
    init {
        init(attrs)
    }

    /**
     * 检查时候要更新secondaryPath，在SeekBar的生命周期内，只要有一个Rect的变化
     * 就会引起secondaryPath的变化，所以检查时候更新secondaryPath即可
     */
    private fun checkIfNeedUpdateSecondaryPath(
        rect: Rect,
        newTop: Int,
        newBottom: Int,
        newLeft: Int,
        newRight: Int
    ) {
        // Compares the new edges with the rect before it is overwritten, so callers must call this
        // before assigning; any single changed edge marks the path dirty.
        if (rect.top != newTop
            || rect.bottom != newBottom
            || rect.left != newLeft
            || rect.right != newRight
        ) {
            needUpdateSecondaryPath = true
        }
    }

    /**
     * Spans the full padded width and centres a bar of progressBarHeight vertically; e.g. h = 40
     * with no padding and a height of 4 gives top 18 and bottom 22.
     */
    private fun computeBackgroundPosition(w: Int, h: Int) {
        val availableWidth = w - paddingRight - paddingLeft
        val availableHeight = h - paddingTop - paddingBottom
        val top = paddingTop + (availableHeight - progressBarHeight).div(2)
        val height = progressBarHeight

        val width = availableWidth

        val left = paddingLeft.toFloat()
        val right = left + width

        mBgRect.apply {
            this.left = left
            this.top = top
            this.right = right
            this.bottom = top + height
        }
    }

    /**
     * A circle is drawn only when radiusDp is set, centred in the rect; otherwise the whole rect
     * is filled with the marker's paint.
     */
    private fun drawAuditionView(canvas: Canvas, auditionViewData: ChorusViewData, viewRect: Rect) {
        if (auditionViewData.isCircle) {
            auditionViewData.radiusDp?.let {
                val radius = it.dip2px()
                canvas.drawCircle(
                    (viewRect.left + viewRect.right) / 2f,
                    (viewRect.top + viewRect.bottom) / 2f,
                    radius.toFloat(),
                    auditionViewData.paint
                )
            }
        } else {
            canvas.drawRect(viewRect, auditionViewData.paint)
        }
    }

    /**
     * Maps a tap to a target progress and an x for the synthetic DOWN. With no padding, width 1000
     * and max 200000, a tap at x = 250 gives 0.25 and progress 50000. Taps left of the padding map
     * to 0 and taps right of it map to 1.
     */
    private fun getExpectProgressAndXPosition(event: MotionEvent): Pair<Int, Float> {
        val x = event.x.roundToInt()
        var percent: Float
        val w = width - paddingLeft - paddingRight
        percent = when {
            x < paddingLeft -> {
                0f
            }
            x > width - paddingRight -> {
                1f
            }
            else -> {
                (x - paddingLeft) / w.toFloat()
            }
        }
        var targetProgress = (percent * max).toInt()
        var expectX = x.toFloat()
        val duration = mSeekBarViewData?.duration
        val chorusData = mSeekBarViewData?.startAuditionViewData
        val timestamp = chorusData?.timestamp
        val needExtentClickRange = chorusData?.needExtentClickRange ?: false
        if (duration != null && duration > 0L &&
            timestamp != null && timestamp > 0L && needExtentClickRange
        ) {
            // 仅当点击时，才将点击位置移动到高潮区域上
            var isInChorusArea = false;
            // Snapping applies only to a tap with no move. With duration 200000, timestamp 60000
            // and w 1000, offset is 300; a tap within 300 ± EXTENT_DP_RANGE gets progress 60000
            // and x = 300 + paddingLeft.
            if (!mHasMove) {
                val offset = timestamp.toFloat() / duration * w
                if (x - paddingLeft in (offset.toInt() - EXTENT_DP_RANGE)..(offset.toInt() + EXTENT_DP_RANGE)) {
                    isInChorusArea = true
                    targetProgress = (timestamp.toFloat() / duration * max).toInt()
                    expectX = offset + paddingLeft
                }
            }
            // Without a snap the DOWN is replayed at the original down x, not at the clamped tap
            // x.
            if (!isInChorusArea) {
                targetProgress = (max * percent).toInt()
                expectX = mLastDownEventPosition
            }
        } else {
            targetProgress = (max * percent).toInt()
            expectX = mLastDownEventPosition
        }
        return Pair(targetProgress, expectX)

    }

    /**
     * A zero duration yields 0 instead of dividing, which puts a marker at the left edge.
     */
    private fun getTimestampRatio(timestamp: Long, duration: Long): Float {
        if (duration == 0L) {
            return 0F
        } else {
            return timestamp.toFloat() / duration.toFloat()
        }

    }

    /**
     * Attribute heights fall back to the dimension resources, and the TypedArray is recycled once
     * read. The change listener and the external-area interceptor are registered once here.
     */
    private fun init(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.SeekBar).run {
            progressBarHeight = getDimension(
                R.styleable.SeekBar_progress_bar_height,
                R.dimen.player_ui_playing_seek_bar_progress_height.getDimenPixelSize().toFloat()
            )
            progressBarScaleHeight = getDimension(
                R.styleable.SeekBar_progress_bar_scale_height,
                R.dimen.player_ui_playing_seek_bar_progress_scale_height.getDimenPixelSize().toFloat()
            )
            recycle()
        }
        setOnSeekBarChangeListener(mOnSeekBarChangeListener)
        addSeekInterceptor(mExternalAreaSeekInterceptor)
    }

    private fun internalUpdateSeekBar(data: SeekBarViewData) {
        // Progress is measured in the same units as duration, truncated to Int; percents from the
        // data are then applied unless a seek or tap animation is running.
        max = data.duration.toInt()
        updateSeekBarProgress(data.progressPercent, data.secondaryProgressPercent)
    }

    /**
     * Turns the pixel hit zone into time: with duration 200000 and w 1000, each pixel is 200
     * units, so the zone is EXTENT_DP_RANGE × 200 on each side of the audition timestamp. Returns
     * false without data or a start marker.
     */
    internal fun isInChorusDot(seekPercent: Float): Boolean {
        val w = width - paddingLeft - paddingRight
        val data = mSeekBarViewData ?: return false
        val duration = data.duration
        val startAuditionViewData = data.startAuditionViewData ?: return false
        val auditionTimestamp = startAuditionViewData.timestamp
        val seekTimestamp = seekPercent * duration
        val extension = (EXTENT_DP_RANGE * (duration.toFloat() / w))
        return (seekTimestamp >= (auditionTimestamp - extension)
                && seekTimestamp <= (auditionTimestamp + extension))
    }

    private fun maybeDrawEndAuditionView(canvas: Canvas) {
        val data = mSeekBarViewData ?: return
        val viewData = data.endAuditionViewData ?: return
        drawAuditionView(canvas, viewData, mAuditionEndViewRect)
    }

    private fun maybeDrawStartAuditionView(canvas: Canvas) {
        val data = mSeekBarViewData ?: return
        val viewData = data.startAuditionViewData ?: return
        drawAuditionView(canvas, viewData, mAuditionStartViewRect)
    }

    /**
     * The circle centre is the thumb bounds centre shifted by paddingLeft, clamped so that it is
     * at least radius and at most the padded width minus radius.
     */
    private fun maybeDrawThumbView(canvas: Canvas) {
        val data = mSeekBarViewData ?: return
        if (!data.canSeek) return
        val thumbBounds = thumb.bounds
        val radius = mAnimationController.thumbnailRadius
        val cx = (paddingLeft + (thumbBounds.left + thumbBounds.right) / 2f)
            .coerceAtMost(width - paddingLeft - paddingRight - radius)
            .coerceAtLeast(radius)
        val cy = paddingTop + (thumbBounds.top + thumbBounds.bottom) / 2f
        canvas.drawCircle(cx, cy, radius, whiteFillPaint)
    }

    /**
     * Uses elapsedRealtime as the token; the newest animation always owns the flag.
     */
    private fun onStartAnimatingToTargetProgress(): Long {
        mIsAnimatingToTargetProgress = true
        val token = SystemClock.elapsedRealtime()
        mAnimatingToTargetProgressToken = token
        return token
    }

    private fun onStopAnimatingToTargetProgress(token: Long) {
        if (mAnimatingToTargetProgressToken == null || token != mAnimatingToTargetProgressToken) {
            return
        }
        mIsAnimatingToTargetProgress = false
    }

    /**
     * The ends map exactly to the padding edges; otherwise the mapping is linear. With width 1000,
     * padding 20 on each side and progress at half, x = 960 × 0.5 + 20 = 500.
     */
    private fun progressToPosition(): Float {
        val progressPercent = progress * 1F / max
        val w = width - paddingLeft - paddingRight
        return when (progressPercent) {
            0f -> paddingLeft * 1F
            1f -> width - paddingRight * 1F
            else -> w * progressPercent + paddingLeft
        }
    }

    /**
     * Handles a tap. The UP event is reused as a DOWN at the target x so that super starts
     * tracking there, then the progress is animated and a final UP ends the gesture.
     */
    private fun scrollToEventPosition(event: MotionEvent) {

        CubeLogger.i(TAG, "Translate")
        val currentProgress = progress

        val (expectProgress, x) = getExpectProgressAndXPosition(event)

        CubeLogger.i(TAG, "currentProgress = $currentProgress")
        CubeLogger.i(TAG, "expectProgress = $expectProgress")

        // 在目标位置模拟按下
        event.action = MotionEvent.ACTION_DOWN
        event.setLocation(x, event.y)
        val ret = super.onTouchEvent(event)
        if (ret && currentProgress != expectProgress) {
            val token = onStartAnimatingToTargetProgress()
            // The copy outlives this dispatch, so the final UP can still be delivered from the
            // animator callback after the original event is gone.
            val upEvent = MotionEvent.obtain(event)
            val valueAnimator = ValueAnimator.ofInt(currentProgress, expectProgress).setDuration(300)
            valueAnimator.interpolator = CubicBezierInterpolator(0)
            valueAnimator.addUpdateListener {
                // Progress comes from the fraction, not the animated value; with 1000 → 5000 and a
                // fraction of 0.5, progress is 3000. Setting progress from code reports fromUser =
                // false, so these frames are not counted as slide moves.
                val temp = currentProgress + ((expectProgress - currentProgress) * valueAnimator.animatedFraction).toInt()
                CubeLogger.i(TAG, "update progress = $temp")
                progress = temp
                // Only the last frame releases the gesture, with an UP at the same x as the
                // synthetic DOWN.
                if (valueAnimator.animatedFraction == 1f) {
                    mHasDown = false
                    // 手指抬起，传递事件
                    upEvent.setLocation(x, upEvent.y)
                    upEvent.action = MotionEvent.ACTION_UP
                    super.onTouchEvent(upEvent)
                }
                invalidate()
            }
            // Both cancel and end clear the flag through the token check, so a cancel followed by
            // an end clears it only once.
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    onStopAnimatingToTargetProgress(token)
                }

                override fun onAnimationEnd(animation: Animator) {
                    onStopAnimatingToTargetProgress(token)
                }
            })
            valueAnimator.start()
        } else if (ret) {
            mHasDown = false
            event.action = MotionEvent.ACTION_UP
            super.onTouchEvent(event)
        }
    }

    /**
     * Builds a rounded rect from the start marker's left edge to the end marker's right edge, at
     * the track's height; with onlyShowChorusArea, super draws only inside it.
     */
    private fun tryUpdateSecondaryPath() {
        if (!needUpdateSecondaryPath) {
            return
        }
        needUpdateSecondaryPath = false
        val top = mBgRect.top
        val bottom = mBgRect.bottom
        val left = mAuditionStartViewRect.left.toFloat()
        val right = mAuditionEndViewRect.right.toFloat()
        secondaryPath.apply {
            reset()
            addRoundRect(left, top, right, bottom, BACKGROUND_RADIUS,
                BACKGROUND_RADIUS, Path.Direction.CW)
        }
    }

    /**
     * The end marker is placed at its timestamp ratio and pulled back so that its left edge stays
     * at least viewHeight from the right padding. It is half the track height wide; without end
     * data it sits at the track's right end and is a full height wide.
     */
    private fun updateAuditionEndViewRect() {
        val data = mSeekBarViewData ?: return
        val h = height - paddingBottom - paddingTop
        val viewHeight = mBgRect.height().toInt()
        val top = paddingTop + (h - viewHeight) / 2
        val bottom = top + viewHeight
        var left: Int
        val endAuditionViewData = data.endAuditionViewData
        if (endAuditionViewData != null) {
            val timestampPercent = getTimestampRatio(
                endAuditionViewData.timestamp,
                data.duration
            )
            left = (timestampPercent * (width - paddingLeft - paddingRight) + paddingLeft).roundToInt()
            if (left > width - paddingRight - viewHeight) {
                left = width - paddingRight - viewHeight
            }
        } else {
            left = (mBgRect.right - viewHeight).roundToInt()
        }
        val right = (left + if (endAuditionViewData != null) viewHeight / 2 else viewHeight)
        checkIfNeedUpdateSecondaryPath(mAuditionEndViewRect, top, bottom, left, right)
        mAuditionEndViewRect.top = top
        mAuditionEndViewRect.bottom = bottom
        mAuditionEndViewRect.left = left
        mAuditionEndViewRect.right = right
    }

    /**
     * The start marker is half the track height wide and starts at its timestamp ratio, or at the
     * track's left edge when no start data exists.
     */
    private fun updateAuditionStartViewRect() {
        val data = mSeekBarViewData ?: return
        val h = height - paddingBottom - paddingTop
        val viewHeight = mBgRect.height().toInt()
        val top = paddingTop + (h - viewHeight) / 2
        val bottom = top + viewHeight
        val left = run {
            val startAuditionViewData = data.startAuditionViewData
            if (startAuditionViewData != null) {
                val timestampPercent = getTimestampRatio(
                    startAuditionViewData.timestamp,
                    data.duration
                )
                (timestampPercent * (width - paddingLeft - paddingRight) + paddingLeft).roundToInt()
            } else {
                mBgRect.left.roundToInt()
            }
        }
        val right = (left + viewHeight / 2)
        checkIfNeedUpdateSecondaryPath(mAuditionStartViewRect, top, bottom, left, right)
        mAuditionStartViewRect.top = top
        mAuditionStartViewRect.bottom = bottom
        mAuditionStartViewRect.left = left
        mAuditionStartViewRect.right = right
    }

    /**
     * Playback updates are dropped while the user seeks or a tap animation runs, so the displayed
     * position follows the finger.
     */
    private fun updateSeekBarProgress(progressPercent: Float, secondaryProgressPercent: Float) {
        if (!mIsSeekingManually && !mIsAnimatingToTargetProgress) {
            progress = (max * progressPercent).toInt()
            secondaryProgress = (max * secondaryProgressPercent).toInt()
        }
    }



    override val seekBarView: View
        get() = this

    override fun addSeekBarListener(seekBarListener: ISeekBarListener) {
        mCompositeListener.addSeekBarListener(seekBarListener)
    }

    override fun removeSeekBarListener(seekBarListener: ISeekBarListener) {
        mCompositeListener.removeSeekBarListener(seekBarListener)
    }

    /**
     * Duplicates are found with contains, that is with equals, so the same interceptor is
     * consulted only once per touch.
     */
    override fun addSeekInterceptor(interceptor: ISeekInterceptor) {
        // 如果SeekBar已经包含了，不允许重复添加
        if (mSeekInterceptors.contains(interceptor)) {
            return
        }
        mSeekInterceptors.add(interceptor)
    }

    override fun removeSeekInterceptor(interceptor: ISeekInterceptor) {
        mSeekInterceptors.remove(interceptor)
    }

    /**
     * The data is kept before it is applied, so touch handling and drawing see the new song at
     * once.
     */
    override fun updateSeekBar(seekBarViewData: SeekBarViewData) {
        mSeekBarViewData = seekBarViewData
        internalUpdateSeekBar(seekBarViewData)
    }

    override fun isSeekingManually(): Boolean {
        return mIsSeekingManually
    }

    /**
     * Draws the track first, then refreshes the marker rects, then draws super's progress and
     * thumb inside the optional clip. It restores the canvas and draws the markers last, on top
     * and unclipped.
     */
    override fun onDraw(canvas: Canvas) {
        val radius = mAnimationController.progressBarCornerRadius
        canvas.drawRoundRect(mBgRect, radius, radius, mBgPaint)
        canvas.save()
        updateAuditionStartViewRect()
        updateAuditionEndViewRect()
        val data = mSeekBarViewData
        if (data?.onlyShowChorusArea == true) {
            tryUpdateSecondaryPath()
            canvas.clipPath(secondaryPath)
        }
        super.onDraw(canvas)
        canvas.restore()
        maybeDrawStartAuditionView(canvas)
        maybeDrawEndAuditionView(canvas)
    }

    /**
     * Pretends a touch began so that the external area gets the same start, slide and stop
     * reporting as a real drag.
     */
    override fun onExternalAreaSeekStart() {
        if (isSeekingManually()) {
            return
        }

        mExternalAreaSeeking = true
        mOnSeekBarChangeListener.onStartTrackingTouch(this)
    }

    override fun onExternalAreaSeekUpdate(distance: Float) {
        if (!mExternalAreaSeeking) {
            return
        }

        // The distance is scaled from view width to progress units and subtracted, so a positive
        // distance moves back: with width 1000 and max 200000, 50 px removes 10000. The setter
        // clamps to the range, and the listener is called explicitly with fromUser = true so that
        // the move is counted.
        val targetProgressAV = (distance / width) * max
        progress = (progress - targetProgressAV).toInt()
        mOnSeekBarChangeListener.onProgressChanged(this, progress, true)
    }

    override fun onExternalAreaSeekEnd() {
        if (!mExternalAreaSeeking) {
            return
        }
        // The flag is cleared before the stop call, so the interceptor releases touches as soon as
        // the seek is reported.
        mExternalAreaSeeking = false
        mOnSeekBarChangeListener.onStopTrackingTouch(this)
    }

    /**
     * The track rect depends only on size and padding, so it is recomputed here; the marker rects
     * are recomputed on every draw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeBackgroundPosition(w, h)
    }

    /**
     * Returning true without forwarding swallows the whole gesture, which keeps the platform seek
     * bar from changing progress when seeking is not allowed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        val data = mSeekBarViewData

        // 不允许拖动时直接消费事件
        if (data == null || !data.canSeek) {
            return true
        }

        // 有拦截器正在拦截
        if (mSeekInterceptors.any { it.onInterceptSeek() }) {
            return true
        }

        // From here on the parent cannot take the gesture, so a horizontal drag is not stolen by a
        // scrolling container.
        parent.requestDisallowInterceptTouchEvent(true)  // parentView不拦截事件
        val evCode = event.action

        when (evCode) {
            MotionEvent.ACTION_DOWN -> {
                CubeLogger.i(TAG, "MotionEvent.ACTION_DOWN,x=${event.x}")
                mHasDown = false
                mHasMove = false
                mLastDownEventPosition = event.x
                // ACTION_DOWN is not forwarded to super; only the positions are recorded, and
                // super first sees a DOWN on the first real drag or on a tap.
                mLastProgressPosition = progressToPosition()
            }
            MotionEvent.ACTION_MOVE -> {
                // The zoom animation starts on every move, even one below the slop.
                mAnimationController.startZoomInAnimation()
                mHasMove = true
                // 移动距离未超过 touch slop 时不处理
                if (abs(mLastDownEventPosition - event.x) < mMoveDetectDistance) {
                    return false
                }
                val data = mSeekBarViewData
                if (data == null || false == data.canSeek) {
                    return true
                }
                val localX = event.x

                var ret = true
                // On the first move past the slop, super gets a DOWN at the current progress x, so
                // tracking starts without jumping to the finger.
                if (!mHasDown) {
                    event.setLocation(mLastProgressPosition, event.y)
                    event.action = MotionEvent.ACTION_DOWN
                    ret = super.onTouchEvent(event)
                }

                if (ret) {
                    mHasDown = true
                    invalidate()
                    // The finger's delta is applied to the progress x: down at 300 with progress
                    // at 500 and the finger now at 340 gives super x = 540.
                    event.setLocation(localX - mLastDownEventPosition + mLastProgressPosition, event.y)
                    event.action = MotionEvent.ACTION_MOVE
                    return super.onTouchEvent(event)
                } else {
                    return false
                }
            }


            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                CubeLogger.i(TAG, "action $evCode")
                mAnimationController.startZoomOutAnimation()
                val data = mSeekBarViewData
                if (data == null || false == data.canSeek) {
                    mCompositeListener.onForbidSeek()
                    return true
                }
                CubeLogger.i(TAG, "mLastDownEventPosition $mLastDownEventPosition event.x ${event.x} mMoveDetectDistance:$mMoveDetectDistance")
                // 移动距离未超过 touch slop 时视为点击
                if (evCode == MotionEvent.ACTION_UP &&
                    abs(mLastDownEventPosition - event.x) < mMoveDetectDistance
                ) {
                    scrollToEventPosition(event)
                    return true
                }
                CubeLogger.i(TAG, "Do not Translate")
                mHasDown = false
                invalidate()
                // A drag release is shifted the same way as the moves, so super's final progress
                // matches the position last shown.
                event.setLocation(event.x - mLastDownEventPosition + mLastProgressPosition, event.y)
                return super.onTouchEvent(event)
            }
            else -> return super.onTouchEvent(event)
        }
        // Reached after ACTION_DOWN; consuming it keeps the rest of the gesture coming to this
        // view.
        return true
    }

}
