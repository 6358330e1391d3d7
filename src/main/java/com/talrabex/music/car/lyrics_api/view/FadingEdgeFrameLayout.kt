/*
 * Fades each child's content toward chosen edges by drawing the child into an offscreen layer and
 * then erasing gradient strips over it. Edge selection and widths come from XML attributes at
 * construction and can be changed through the setters, each of which invalidates. drawChild
 * decides whether any fading is needed and wraps the child in saveLayer and restore.
 * drawFadingEdge draws one strip per selected edge, turning the canvas so every strip is drawn as
 * a top strip. The strip lengths use mWidth and mHeight, which only onSizeChanged fills in.
 */
package com.talrabex.music.car.lyrics_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.lyrics_api.R

/**
 * 可以控制绘制边缘
 */
open class FadingEdgeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundAngleFrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * These bits may be ORed into the draw position, while a position of 0 selects all four
         * edges and -1 selects none.
         */
        const val TOP_MASK = 0x001
        const val BOTTOM_MASK = 0x002
        const val LEFT_MASK = 0x004
        const val RIGHT_MASK = 0x008
    }


    /**
     * DST_OUT removes destination alpha in proportion to the paint's alpha, so the
     * white-to-transparent gradient erases the child fully at the edge and not at all at the
     * strip's inner end.
     */
    protected val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }

    /**
     * 绘制位置
     */
    protected var mDrawPosition = -1

    /**
     * 绘制的边缘的渐变的色值
     */
    protected val mGradientColors = intArrayOf(Color.WHITE, Color.TRANSPARENT)

    /**
     * 渐变的色值对应的position
     */
    protected val mGradientPosition = floatArrayOf(0f, 1f)

    /**
     * These are per-edge widths in pixels, and 0 means fall back to mDrawSize through getDrawSize.
     */
    protected var mLeftDrawSize: Float = 0f
    protected var mTopDrawSize: Float = 0f
    protected var mRightDrawSize: Float = 0f
    protected var mBottomDrawSize: Float = 0f

    protected var mDrawSize: Float = 0f

    protected var mWidth: Float = 0f
    protected var mHeight: Float = 0f

    /**
     * A per-edge width of 0 takes the shared width, so an edge gets 0 only when both are 0; e.g.
     * mDrawSize 20, top 0 and bottom 40 give 20 on top and 40 on the bottom.
     */
    private fun getDrawSize(directionDrawSize: Float) : Float {
        return if (directionDrawSize != 0f) {
            directionDrawSize
        } else {
            mDrawSize
        }
    }

    var enableFadingEdge: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeFrameLayout)
            .apply {
                // The attribute default of 0 selects every edge and overrides the field's initial
                // -1.
                mDrawPosition = getInt(R.styleable.FadingEdgeFrameLayout_edge_position, 0)
                mDrawSize = getDimension(R.styleable.FadingEdgeFrameLayout_edge_width, 20.dip2px().toFloat())
                mTopDrawSize = getDimension(R.styleable.FadingEdgeFrameLayout_top_edge_width, 0f)
                mBottomDrawSize = getDimension(R.styleable.FadingEdgeFrameLayout_bottom_edge_width, 0f)
                mLeftDrawSize = getDimension(R.styleable.FadingEdgeFrameLayout_left_edge_width, 0f)
                mRightDrawSize = getDimension(R.styleable.FadingEdgeFrameLayout_right_edge_width, 0f)

                recycle()
            }
    }

    /**
     * The gradient runs down the y axis from 0 to dy in the current canvas frame, so it is rebuilt
     * for each strip because the edges may differ in width.
     */
    private fun updateShader(dy: Float) {
        mPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            dy,
            mGradientColors,
            mGradientPosition,
            Shader.TileMode.CLAMP
        )
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        if (!enableFadingEdge) {
            return super.drawChild(canvas, child, drawingTime)
        }

        // With every effective edge width at 0 there is nothing to erase, so the offscreen layer is
        // skipped.
        if (getDrawSize(mLeftDrawSize) == 0f && getDrawSize(mTopDrawSize) == 0f && getDrawSize(mRightDrawSize) == 0f && getDrawSize(mBottomDrawSize) == 0f) {
            return super.drawChild(canvas, child, drawingTime)
        }

        // Each child is drawn into its own layer so the DST_OUT strips erase only that child's
        // pixels and not what lies beneath, and restoring the layer composites the result.
        val sc = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        val more = super.drawChild(canvas, child, drawingTime)
        drawFadingEdge(canvas)
        canvas.restoreToCount(sc)
        return more
    }

    open fun drawFadingEdge(canvas: Canvas) {
        if (mDrawPosition == -1) {
            return
        }
        //覆盖上面
        if (mDrawPosition == 0 || mDrawPosition and TOP_MASK != 0) {
            if (getDrawSize(mTopDrawSize) > 0f) {
                updateShader(getDrawSize(mTopDrawSize))
                canvas.drawRect(0f, 0f, mWidth, getDrawSize(mTopDrawSize), mPaint)
            }
        }

        //覆盖下面
        if (mDrawPosition == 0 || mDrawPosition and BOTTOM_MASK != 0) {
            if (getDrawSize(mBottomDrawSize) > 0f) {
                val rotateCount = canvas.save()
                // Turning 180 degrees around the centre maps the top strip onto the bottom edge,
                // with the opaque end of the gradient at the bottom.
                canvas.rotate(180f, mWidth / 2, mHeight / 2)
                updateShader(getDrawSize(mBottomDrawSize))
                canvas.drawRect(0f, 0f, mWidth, getDrawSize(mBottomDrawSize), mPaint)
                canvas.restoreToCount(rotateCount)
            }
        }

        // 覆盖左边
        val offsetY = (mHeight - mWidth) / 2
        if (mDrawPosition == 0 || mDrawPosition and LEFT_MASK != 0) {
            if (getDrawSize(mLeftDrawSize) > 0f) {
                val rotateCount = canvas.save()
                canvas.rotate(270f, mWidth / 2, mHeight / 2)
                canvas.translate(0f, offsetY)
                updateShader(getDrawSize(mLeftDrawSize))
                canvas.drawRect(-offsetY, 0f, mWidth + offsetY, getDrawSize(mLeftDrawSize), mPaint)
                canvas.restoreToCount(rotateCount)
            }
        }

        // 覆盖右边
        if (mDrawPosition == 0 || mDrawPosition and RIGHT_MASK != 0) {
            if (getDrawSize(mRightDrawSize) > 0f) {
                val rotateCount = canvas.save()
                canvas.rotate(90f, mWidth / 2, mHeight / 2)
                canvas.translate(0f, offsetY)
                updateShader(getDrawSize(mRightDrawSize))
                canvas.drawRect(-offsetY, 0f, mWidth + offsetY, getDrawSize(mRightDrawSize), mPaint)
                canvas.restoreToCount(rotateCount)
            }
        }
    }

    /**
     * drawFadingEdge reads these cached sizes, and until the first size change they are 0, so the
     * strips have no length.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = width.toFloat()
        mHeight = height.toFloat()
    }

    fun setBottomEdgeWidth(size: Float) {
        mBottomDrawSize = size
        invalidate()
    }

    fun setDrawPosition(position: Int) {
        mDrawPosition = position
        invalidate()
    }

    fun setEdgeWidth(size: Float) {
        mDrawSize = size
        invalidate()
    }

    fun setLeftEdgeWidth(size: Float) {
        mLeftDrawSize = size
        invalidate()
    }

    fun setRightEdgeWith(size: Float) {
        mRightDrawSize = size
        invalidate()
    }

    fun setTopEdgeWidth(size: Float) {
        mTopDrawSize = size
        invalidate()
    }
}
