/*
 * Fades out the borders of a frame layout's content. Each child is drawn into an offscreen layer,
 * and then gradient rectangles painted with DST_OUT erase it toward the chosen edges. A bit mask
 * picks which edges fade, and per-edge widths set how deep; both are read from XML attributes or
 * set in code. onSizeChanged caches the size the drawing math needs, and the setters that change
 * the look call invalidate so the next frame uses the new values.
 */
package com.talrabex.music.car.home.core.container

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
import android.widget.FrameLayout

open class FadingEdgeFrameLayout : FrameLayout{
    companion object{
        /**
         * Flags combine with or: for example, TOP_MASK or LEFT_MASK = 5 fades the top and left
         * edges.
         */
        const val TOP_MASK = 1
        const val BOTTOM_MASK = 1 shl 1
        const val LEFT_MASK = 1 shl 2
        const val RIGHT_MASK = 1 shl 3
    }

    /**
     * DST_OUT keeps destination pixels only where the paint is transparent, so the opaque part of
     * the gradient erases the child and the transparent part leaves it.
     */
    protected val mPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        paint
    }

    /**
     * Cached by onSizeChanged and zero until the first layout pass; drawFadingEdge reads these
     * values instead of width and height.
     */
    protected var mWidth = 0f

    protected var mHeight = 0f

    /**
     * Fallback depth that getDrawSize uses when an edge's own width is zero.
     */
    protected var mDrawSize = 0f

    /**
     * Per-edge depths are in pixels, and an edge fades only when its own value is above zero.
     */
    protected var mTopDrawSize = 0f

    protected var mBottomDrawSize = 0f

    protected var mLeftDrawSize = 0f

    protected var mRightDrawSize = 0f

    // -1: no fading edge, 0: all edges, otherwise a combination of the *_MASK flags
    protected var mDrawPosition = -1

    /**
     * White at the border erases fully and transparent at the far end leaves the child intact;
     * only alpha matters under DST_OUT.
     */
    protected val mGradientColors = intArrayOf(Color.WHITE, Color.TRANSPARENT)

    /**
     * Gradient stops as fractions of the edge depth; setStartPosition and setEndPosition replace
     * the whole array.
     */
    protected var mGradientPosition = floatArrayOf(0f, 1f)

    private fun getDrawSize(directionDrawSize: Float) = if(directionDrawSize != 0f) directionDrawSize else mDrawSize

    /**
     * When the attributes are absent, mDrawPosition becomes 0 (all edges) and the shared depth 20
     * dip in pixels. The per-edge widths default to 0, which keeps those edges off.
     */
    private fun init(context: Context, attrs: AttributeSet?){
        val typedArray = context.obtainStyledAttributes(attrs, com.talrabex.music.car.home_impl.R.styleable.FadingEdgeFrameLayout)
        mDrawPosition = typedArray.getInt(com.talrabex.music.car.home_impl.R.styleable.FadingEdgeFrameLayout_edge_position,0)
        mDrawSize = typedArray.getDimension(com.talrabex.music.car.home_impl.R.styleable.FadingEdgeFrameLayout_edge_width,com.bytedance.common.utility.UIUtils.dip2Px(context, 20f))
        mTopDrawSize = typedArray.getDimension(com.talrabex.music.car.home_impl.R.styleable.FadingEdgeFrameLayout_top_edge_width,0f)
        mBottomDrawSize = typedArray.getDimension(com.talrabex.music.car.home_impl.R.styleable.FadingEdgeFrameLayout_bottom_edge_width,0f)
        mLeftDrawSize = typedArray.getDimension(com.talrabex.music.car.home_impl.R.styleable.FadingEdgeFrameLayout_left_edge_width,0f)
        mRightDrawSize = typedArray.getDimension(com.talrabex.music.car.home_impl.R.styleable.FadingEdgeFrameLayout_right_edge_width,0f)
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = width.toFloat()
        mHeight = height.toFloat()
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    override fun drawChild(
        canvas: Canvas,
        child: View?,
        drawingTime: Long
    ): Boolean {
        if (!enableFadingEdge) {
            return super.drawChild(canvas, child, drawingTime)
        }
        // With all four per-edge widths at zero, no edge can fade, so the layer is skipped;
        // mDrawSize alone never turns fading on.
        if (mLeftDrawSize == 0f && mTopDrawSize == 0f && mRightDrawSize == 0f && mBottomDrawSize == 0f) {
            return super.drawChild(canvas, child, drawingTime)
        }
        // The offscreen layer confines the DST_OUT erase to this child's pixels; without it the
        // erase would also cut through whatever lies behind the view. This layer is made once per
        // child.
        val layerNumber = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        val more = super.drawChild(canvas, child, drawingTime)
        drawFadingEdge(canvas)
        canvas.restoreToCount(layerNumber)
        return more
    }

    /**
     * Every enabled edge reuses one rectangle drawn along the top of a rotated canvas, so a single
     * top-to-bottom gradient serves all four sides.
     */
    open fun drawFadingEdge(canvas: Canvas) {
        if (mDrawPosition == -1) {
            return
        }

        // draw top fading
        if (mDrawPosition == 0 || mDrawPosition and TOP_MASK != 0) {
            if (mTopDrawSize > 0) {
                updateShader(getDrawSize(mTopDrawSize))
                canvas.drawRect(0f, 0f, mWidth, getDrawSize(mTopDrawSize), mPaint)
            }
        }

        // draw bottom fading
        if (mDrawPosition == 0 || mDrawPosition and BOTTOM_MASK != 0) {
            if (mBottomDrawSize > 0) {
                val layerNumber = canvas.save()
                // Rotating 180° about the center puts the canvas top at the view's bottom edge, so
                // the same top rectangle covers the bottom strip.
                canvas.rotate(180f, mWidth / 2, mHeight / 2)
                updateShader(getDrawSize(mBottomDrawSize))
                canvas.drawRect(0f, 0f, mWidth, getDrawSize(mBottomDrawSize), mPaint)
                canvas.restoreToCount(layerNumber)
            }
        }

        // draw left fading
        val offset = (mHeight - mWidth) / 2
        if (mDrawPosition == 0 || mDrawPosition and LEFT_MASK != 0) {
            if (mLeftDrawSize > 0) {
                val layerNumber = canvas.save()
                canvas.rotate(270f, mWidth / 2, mHeight / 2)
                // After the 270° turn, the canvas top maps to the view's left edge. Shifting by
                // offset lines the rectangle up, and its length becomes mWidth + 2*offset =
                // mHeight. For example, with w=400 and h=200, offset is -100 and x runs from 100
                // to 300, which spans the full 200 height.
                canvas.translate(0f, offset)
                updateShader(getDrawSize(mLeftDrawSize))
                canvas.drawRect(0 - offset, 0f, mWidth + offset, getDrawSize(mLeftDrawSize), mPaint)
                canvas.restoreToCount(layerNumber)
            }
        }

        // draw right fading
        if (mDrawPosition == 0 || mDrawPosition and RIGHT_MASK != 0) {
            if (mRightDrawSize > 0) {
                val layerNumber = canvas.save()
                // This mirrors the left edge with a 90° turn, so the gradient starts at the right
                // border and runs inward.
                canvas.rotate(90f, mWidth / 2, mHeight / 2)
                canvas.translate(0f, offset)
                updateShader(getDrawSize(mRightDrawSize))
                canvas.drawRect(0 - offset, 0f, mWidth + offset, getDrawSize(mRightDrawSize), mPaint)
                canvas.restoreToCount(layerNumber)
            }
        }
    }

    /**
     * The gradient runs along y from 0 to drawSize in the current, possibly rotated, canvas, so it
     * always starts at the edge being faded. CLAMP holds any point past drawSize at the
     * transparent end.
     */
    private fun updateShader(drawSize: Float) {
        mPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            drawSize.toFloat(),
            mGradientColors,
            mGradientPosition,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * When false, drawChild draws each child plainly, with no layer.
     */
    var enableFadingEdge = true
        set(value){
            field = value
            invalidate()
        }

    /**
     * Takes -1 to turn fading off, 0 for all edges, or a combination of the *_MASK flags.
     */
    var drawPosition: Int
        set(position){
            mDrawPosition = position
            invalidate()
        }
        get() = mDrawPosition

    fun setLeftEdgeWidth(leftEdgeWidth: Float){
        mLeftDrawSize = leftEdgeWidth
        invalidate()
    }

    fun setRightEdgeWith(rightEdgeWidth: Float){
        mRightDrawSize = rightEdgeWidth
        invalidate()
    }

    fun setTopEdgeWidth(topEdgeWidth: Float){
        mTopDrawSize = topEdgeWidth
        invalidate()
    }

    fun setBottomEdgeWidth(bottomEdgeWidth: Float){
        mBottomDrawSize = bottomEdgeWidth
        invalidate()
    }

    /**
     * Changes only the first gradient stop and does not invalidate, so the change appears at the
     * next redraw.
     */
    fun setStartPosition(startPosition: Float) {
        mGradientPosition = floatArrayOf(startPosition, mGradientPosition[1])
    }

    fun setEndPosition(endPosition: Float) {
        mGradientPosition = floatArrayOf(mGradientPosition[0], endPosition)
    }

    /**
     * Sets the shared fallback depth used for any edge whose own width is zero.
     */
    fun setEdgeWidth(edgeWidth: Float){
        mDrawSize = edgeWidth
        invalidate()
    }
}
