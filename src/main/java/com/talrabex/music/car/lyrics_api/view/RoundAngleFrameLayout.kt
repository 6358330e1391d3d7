/*
 * Rounds the corners of its children either by masking or by clipping, as chosen by the
 * useClipPathToRound attribute. In the default mode dispatchDraw draws the children into an
 * offscreen layer, clipped to contentRectF when it is set, then erases the wedge outside a quarter
 * arc at each corner with a DST_OUT paint. In clip mode it builds a rounded path over the whole
 * view, fills it with the backgroundColor attribute and clips the children to it. Each corner
 * radius falls back to the shared radius attribute.
 */
package com.talrabex.music.car.lyrics_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.Keep

import com.talrabex.music.car.lyrics_api.R

/**
 * 支持圆角的布局
 */
open class RoundAngleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This one path is reused for every corner wedge and reset before each.
     */
    private val cornerPath = Path()

    /**
     * This is the rectangle whose corners are rounded in masking mode, and when it is empty the
     * next draw refills it with the full view bounds.
     */
    private val contentRectF = RectF()

    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    private var useClipPathToRound = false

    /**
     * This is the fill color for the rounded path in clip mode, and it stays transparent (0) when
     * no attributes are given.
     */
    @ColorInt
    private var mBackGroundColor = 0
    private val roundPaint: Paint
    private val imagePaint: Paint
    private var mBackgroundPaint: Paint

    init {
        if (attrs != null) {
            val types = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout)
            val radius = types.getDimension(R.styleable.RoundAngleFrameLayout_radius, 0f)
            topLeftRadius = types.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, radius)
            topRightRadius = types.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, radius)
            bottomLeftRadius = types.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, radius)
            bottomRightRadius = types.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, radius)
            useClipPathToRound = types.getBoolean(
                R.styleable.RoundAngleFrameLayout_useClipPathToRound,
                useClipPathToRound
            )
            mBackGroundColor = types.getColor(R.styleable.RoundAngleFrameLayout_backgroundColor,
                Color.TRANSPARENT
            )
            types.recycle()
        }
        // Only the alpha matters under DST_OUT, and opaque white erases the corner wedges
        // completely.
        roundPaint = Paint().apply {
            color = 0xFFFFFFFF.toInt()
            isAntiAlias = true
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
        // The layer paint has no transfer mode, so the offscreen layer is composited normally when
        // restored.
        imagePaint = Paint().apply {
            xfermode = null
        }
        mBackgroundPaint = Paint().apply {
            color = mBackGroundColor
            style = Paint.Style.FILL
        }
        roundPaint.isAntiAlias = true

        checkIfUseAndroidBackground()
    }

    /**
     * In clip mode the rounded background comes from backgroundColor, while the view's own
     * background is drawn outside dispatchDraw and is not clipped, so any background other than a
     * transparent ColorDrawable makes construction throw.
     */
    private fun checkIfUseAndroidBackground() {
        if (useClipPathToRound) {
            val drawable = background ?: return
            val useBackgroundColor = !(drawable is ColorDrawable && drawable.color == Color.TRANSPARENT)
            if (useBackgroundColor) {
                throw RuntimeException("使用backgroundColor时，不应该设置android:background")
            }
        }
    }

    /**
     * Builds the wedge between the corner and the quarter arc and erases it; e.g. radius 10 at
     * (0,0) runs from (0,10) to the corner to (10,0), then along the oval 0..20 from -90 back to
     * 180 degrees, ending at (0,10) before closing.
     */
    private fun drawTopLeft(canvas: Canvas) {
        if (topLeftRadius > 0) {
            cornerPath.reset()
            cornerPath.moveTo(contentRectF.left, contentRectF.top + topLeftRadius)
            cornerPath.lineTo(contentRectF.left, contentRectF.top)
            cornerPath.lineTo(contentRectF.left + topLeftRadius, contentRectF.top)
            cornerPath.arcTo(
                contentRectF.left,
                contentRectF.top,
                contentRectF.left + topLeftRadius * 2,
                contentRectF.top + topLeftRadius * 2,
                -90f, -90f, false
            )
            cornerPath.close()
            canvas.drawPath(cornerPath, roundPaint)
        }
    }

    /**
     * This builds the same wedge for the top-right corner, with the arc swept from 0 back to -90
     * degrees.
     */
    private fun drawTopRight(canvas: Canvas) {
        if (topRightRadius > 0) {
            cornerPath.reset()
            cornerPath.moveTo(contentRectF.right - topRightRadius, contentRectF.top)
            cornerPath.lineTo(contentRectF.right, contentRectF.top)
            cornerPath.lineTo(contentRectF.right, contentRectF.top + topRightRadius)
            cornerPath.arcTo(
                contentRectF.right - topRightRadius * 2,
                contentRectF.top,
                contentRectF.right,
                contentRectF.top + topRightRadius * 2,
                0f, -90f, false
            )
            cornerPath.close()
            canvas.drawPath(cornerPath, roundPaint)
        }
    }

    /**
     * This is the bottom-left wedge, with the arc swept from 90 to 180 degrees.
     */
    private fun drawBottomLeft(canvas: Canvas) {
        if (bottomLeftRadius > 0) {
            cornerPath.reset()
            cornerPath.moveTo(contentRectF.left, contentRectF.bottom - bottomLeftRadius)
            cornerPath.lineTo(contentRectF.left, contentRectF.bottom)
            cornerPath.lineTo(contentRectF.left + bottomLeftRadius, contentRectF.bottom)
            cornerPath.arcTo(
                contentRectF.left,
                contentRectF.bottom - bottomLeftRadius * 2,
                contentRectF.left + bottomLeftRadius * 2,
                contentRectF.bottom,
                90f, 90f, false
            )
            cornerPath.close()
            canvas.drawPath(cornerPath, roundPaint)
        }
    }

    /**
     * This is the bottom-right wedge, with the arc swept from 0 to 90 degrees.
     */
    private fun drawBottomRight(canvas: Canvas) {
        if (bottomRightRadius > 0) {
            cornerPath.reset()
            cornerPath.moveTo(contentRectF.right - bottomRightRadius, contentRectF.bottom)
            cornerPath.lineTo(contentRectF.right, contentRectF.bottom)
            cornerPath.lineTo(contentRectF.right, contentRectF.bottom - bottomRightRadius)
            cornerPath.arcTo(
                contentRectF.right - bottomRightRadius * 2,
                contentRectF.bottom - bottomRightRadius * 2,
                contentRectF.right,
                contentRectF.bottom,
                0f, 90f, false
            )
            cornerPath.close()
            canvas.drawPath(cornerPath, roundPaint)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!useClipPathToRound) {
            // The layer keeps the DST_OUT corner erasing confined to this view's own drawing.
            canvas.saveLayer(
                RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
                imagePaint,
                Canvas.ALL_SAVE_FLAG
            )
            // An empty rect, whether initial or after a size change, is set to the view bounds,
            // and since that covers everything, clipping is skipped this once.
            if (contentRectF.isEmpty) {
                contentRectF[0f, 0f, width.toFloat()] = height.toFloat()
            } else {
                // 先裁剪画布再绘制子view
                canvas.clipRect(contentRectF)
            }
            super.dispatchDraw(canvas)
            // Corners are erased after the children so they cut through child pixels too.
            drawTopLeft(canvas)
            drawTopRight(canvas)
            drawBottomLeft(canvas)
            drawBottomRight(canvas)
            // Restoring pops the layer and composites the rounded result onto the parent canvas.
            canvas.restore()
        } else {
            val w = width.toFloat()
            val h = height.toFloat()

            // The path runs clockwise from the left end of the top-left arc through each corner
            // arc, so each straight side joins the start of the next arc.
            val roundPath = Path().apply {
                moveTo(0f, topLeftRadius)
                arcTo(
                    RectF(
                        0f, 0f, topLeftRadius * 2, topLeftRadius * 2
                    ),
                    -180f, 90f
                )
                lineTo(w - topRightRadius, 0f)
                arcTo(
                    RectF(
                        w - topRightRadius * 2, 0f, w, topRightRadius * 2
                    ),
                    -90f, 90f
                )
                lineTo(w, h - bottomRightRadius)
                arcTo(
                    RectF(
                        w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h
                    ),
                    0f, 90f
                )
                lineTo(bottomLeftRadius, h)
                arcTo(
                    RectF(
                        0f, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h
                    ),
                    90f, 90f
                )
                close()
            }
            // The rounded fill stands in for the background, and the children are then clipped to
            // the same outline.
            canvas.drawPath(roundPath, mBackgroundPaint)
            canvas.clipPath(roundPath)
            super.dispatchDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Emptying the rect makes the next dispatchDraw take the new bounds, and it also drops any
        // rect given to setRoundContentRect.
        contentRectF.setEmpty()
    }

    @Keep
    fun setRadius(radius: Float) {
        topLeftRadius = radius
        topRightRadius = radius
        bottomLeftRadius = radius
        bottomRightRadius = radius
        setWillNotDraw(false)
        invalidate()
    }

    @Keep
    fun setRoundContentRect(rectF: RectF) {
        contentRectF.set(rectF)
        setWillNotDraw(false)
        invalidate()
    }

}
