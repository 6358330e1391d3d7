/*
 * Draws a spinning loading indicator: a filled background circle, with an arc stroke over it that
 * turns about the view centre. The field initializers set defaults, and `init` overwrites them
 * with XML attributes and then copies them into the two `Paint` objects. Later setters update a
 * backing field, refresh a paint where onDraw reads from it, and either invalidate or restart the
 * animator. An endless linear `ValueAnimator` from 0 to 360 writes `rotationAngle` and invalidates
 * on every frame, and onDraw rotates the canvas by that angle. The animator starts when the view
 * is attached to a window and is cancelled when it is detached.
 */
package com.talrabex.music.common.arch.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.talrabex.music.common.arch.R

class LunaLoadingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 加载圈的paint
     */
    private val loadingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Round caps give both ends of the arc a rounded tip whenever the sweep is below 360.
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * 背景圆的paint
     */
    private val bgCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * 外层圈的宽度
     */
    private var loadingStrokeWidthPx: Float = dp2px(3f)

    /**
     * 外层圈半径
     */
    private var loadingRadiusPx: Float = dp2px(20f)

    private var mLoadingColor: Int = 0xFF0000FF.toInt()

    /**
     * 外层圈颜色
     */
    var loadingColor: Int
        get() = mLoadingColor
        set(value) {
            mLoadingColor = value
            // onDraw reads the color from `loadingPaint`, not from `mLoadingColor`, so the paint
            // has to be refreshed before the redraw.
            updateLoadingPaint()
            invalidate()
        }

    private var mLoadingSweepAngle: Int = 270

    /**
     * 外层圈显示的角度，取值为0~360，360表示不留缺口
     */
    var loadingSweepAngle: Int
        get() = mLoadingSweepAngle
        set(value) {
            // Out-of-range input is clamped, so 400 becomes 360 and -10 becomes 0; a sweep of 0
            // draws no visible arc.
            mLoadingSweepAngle = value.coerceIn(0, 360)
            invalidate()
        }

    private var mLoadingDuration: Int = 1500

    /**
     * 旋转一周的时间
     */
    var loadingDuration: Int
        get() = mLoadingDuration
        set(value) {
            // A zero or negative duration is dropped without notice, and the previous duration
            // stays in effect.
            if (value <= 0) return
            mLoadingDuration = value
            mRotateAnim.duration = value.toLong()
            // Restarting a running animator makes the new duration take effect at once, but the
            // rotation jumps back to 0 degrees.
            if (mRotateAnim.isRunning) {
                mRotateAnim.cancel()
                mRotateAnim.start()
            }
        }

    /**
     * 背景圆的半径
     */
    private var bgCircleRadiusPx: Float = dp2px(15f)

    private var mBgCircleColor: Int = 0XFFCCCCCC.toInt()

    /**
     * 背景圆颜色
     */
    var bgCircleColor: Int
        get() = mBgCircleColor
        set(value) {
            mBgCircleColor = value
            updateBgCirclePaint()
            invalidate()
        }

    /**
     * 当前的旋转角度
     */
    var rotationAngle = 0f
        /**
         * Only the animator's update listener writes this value, so it always holds the most
         * recent animated angle.
         */
        private set

    var bgCircleRadius: Float
        set(bgCircleRadiusDp) {
            // The value is kept in px and exposed in dp. With density 2, setting 15 stores 30 px
            // and the getter reads back 15.
            bgCircleRadiusPx = dp2px(bgCircleRadiusDp)
            invalidate()
        }
        get() = px2dp(bgCircleRadiusPx)

    var loadingRadius: Float
        set(roundRadiusDp) {
            loadingRadiusPx = dp2px(roundRadiusDp)
            invalidate()
        }
        get() = px2dp(loadingRadiusPx)

    /**
     * 描边的宽度
     */
    var loadingStrokeWidth: Float
        set(strokeWidthDp) {
            loadingStrokeWidthPx = dp2px(strokeWidthDp)
            // The stroke width lives in the paint, so the paint must be refreshed. The two radius
            // setters skip this step because onDraw reads their px fields directly.
            updateLoadingPaint()
            invalidate()
        }
        get() = px2dp(loadingStrokeWidthPx)

    private val mRotateAnim = ValueAnimator.ofFloat(0f, 360f).apply {
        interpolator = LinearInterpolator()
        // Infinite repeats with a linear interpolator keep the speed constant, and each cycle
        // starts again from 0.
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { animation ->
            rotationAngle = animation.animatedValue as Float
            invalidate()
        }
    }

    init {
        // XML 属性直接写入字段，不经过 setter 的校验
        context.obtainStyledAttributes(attrs, R.styleable.CustomCircleLoadingView).apply {
            // `getDimension` already returns pixels, so XML dimensions go into the px fields
            // without `dp2px`.
            loadingStrokeWidthPx = this.getDimension(
                R.styleable.CustomCircleLoadingView_loading_stroke_width, loadingStrokeWidthPx
            )

            loadingRadiusPx = this.getDimension(
                R.styleable.CustomCircleLoadingView_loading_radius, loadingRadiusPx
            )

            mLoadingColor = this.getColor(
                R.styleable.CustomCircleLoadingView_loading_color, mLoadingColor
            )

            mLoadingSweepAngle = this.getInt(
                R.styleable.CustomCircleLoadingView_loading_sweep_angle, mLoadingSweepAngle
            )

            mLoadingDuration = this.getInt(
                R.styleable.CustomCircleLoadingView_loading_duration, mLoadingDuration
            )

            bgCircleRadiusPx = this.getDimension(
                R.styleable.CustomCircleLoadingView_bg_circle_radius, bgCircleRadiusPx
            )

            mBgCircleColor = this.getColor(
                R.styleable.CustomCircleLoadingView_bg_circle_color, mBgCircleColor
            )
        }.also {
            // The typed array is recycled only after every attribute has been read into a field.
            it.recycle()
        }

        // The paints are built from the fields alone, so they are refreshed here after the XML
        // values have replaced the defaults. The animator declared above is already constructed at
        // this point and takes the duration that may have come from XML.
        updateLoadingPaint()
        updateBgCirclePaint()
        mRotateAnim.duration = mLoadingDuration.toLong()
    }

    private fun dp2px(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    private fun px2dp(px: Float): Float {
        return px / resources.displayMetrics.density
    }

    private fun updateBgCirclePaint() {
        bgCirclePaint.color = mBgCircleColor
    }

    private fun updateLoadingPaint() {
        loadingPaint.strokeWidth = loadingStrokeWidthPx
        loadingPaint.color = mLoadingColor
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The guard keeps a running animation from restarting, which would reset the angle to 0.
        if (!mRotateAnim.isRunning) {
            mRotateAnim.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mRotateAnim.isRunning) {
            mRotateAnim.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before the view has a real size.
        if (width == 0 || height == 0) return
        val centerX = width / 2.0f
        val centerY = height / 2.0f

        // 绘制背景圆
        canvas.drawCircle(centerX, centerY, bgCircleRadiusPx, bgCirclePaint)

        // 旋转canvas绘制loading圆
        canvas.save()
        // Rotating the canvas turns the whole arc while its start angle stays at 0; the
        // save/restore pair keeps the rotation from leaking into later drawing.
        canvas.rotate(rotationAngle, centerX, centerY)
        // 由于strokeWidth超出圆的RectF边界的部分会被切掉，因此RectF要向内移动strokeWidth / 2的距离
        val loadingOffset = loadingRadiusPx - loadingStrokeWidthPx / 2
        // At density 1 with radius 20 and stroke 3, the offset is 18.5, so the stroke spans 17 to
        // 20 from the centre and `loadingRadius` marks its outer edge.
        val rectF = RectF(
            centerX - loadingOffset, centerY - loadingOffset,
            centerX + loadingOffset, centerY + loadingOffset
        )
        // `useCenter` is false, so only the stroke arc is drawn, with no wedge joined to the
        // centre.
        canvas.drawArc(rectF, 0f, mLoadingSweepAngle.toFloat(), false, loadingPaint)
        canvas.restore()
    }
}
