/*
 * Rounds the corners of its children's drawing, with a separate radius for each corner, in one of
 * two modes chosen by the useClipPathToRound attribute. By default, dispatchDraw draws the
 * children into an offscreen layer. It then erases a wedge at each corner with a DST_OUT paint, so
 * those corners of the area in contentRectF become transparent. With useClipPathToRound, it builds
 * a rounded outline from the four radii, fills it with the backgroundColor attribute and clips the
 * children to it. Radii come from XML or setRadius; contentRectF is cleared on every size change
 * and filled with the view bounds on the next draw.
 */
package com.talrabex.music.car.common.ui.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.Keep

import com.talrabex.music.car.common.R

/**
 * Open so subclasses can reuse the corner rounding; with no attrs every radius is 0 and the flag
 * is false, so the layer mode runs but erases nothing.
 */
open class RoundAngleFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val cornerPath = Path()
    /**
     * Area whose corners are rounded in layer mode; empty means the whole view, and dispatchDraw
     * then fills it with the view bounds, while a rect from setRoundContentRect also limits where
     * children draw.
     */
    private val contentRectF = RectF()
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    /**
     * Chooses the branch in dispatchDraw: false erases corners inside a layer, true clips to a
     * rounded path.
     */
    private var useClipPathToRound = false

    /**
     * Only painted in clip-path mode; the default 0 is fully transparent, so the outline fill
     * shows nothing unless the attribute is set.
     */
    @ColorInt
    private var mBackGroundColor: Int = 0

    private val roundPaint: Paint
    private val imagePaint: Paint
    private var mBackgroundPaint: Paint

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.RoundAngleFrameLayout)
            // The shared radius is the fallback for each corner, e.g. radius=8dp with
            // topLeftRadius=0dp gives 0 at top-left and 8dp at the other three; getDimension
            // returns pixels.
            val r = a.getDimension(R.styleable.RoundAngleFrameLayout_radius, 0f)
            topLeftRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, r)
            topRightRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, r)
            bottomLeftRadius = a.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, r)
            bottomRightRadius =
                a.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, r)
            useClipPathToRound =
                a.getBoolean(R.styleable.RoundAngleFrameLayout_useClipPathToRound, useClipPathToRound)
            mBackGroundColor = a.getColor(R.styleable.RoundAngleFrameLayout_backgroundColor, 0)

            a.recycle()
        }

        roundPaint = Paint()
        roundPaint.color = Color.WHITE
        roundPaint.isAntiAlias = true
        roundPaint.style = Paint.Style.FILL
        // DST_OUT keeps destination pixels only where the source is transparent, so filling a
        // wedge with this opaque paint clears the children's pixels under it; white matters only
        // for its full alpha.
        roundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        // No transfer mode, so the layer is composited back normally on restore.
        imagePaint = Paint()
        imagePaint.xfermode = null

        mBackgroundPaint = Paint()
        mBackgroundPaint.color = mBackGroundColor
        mBackgroundPaint.style = Paint.Style.FILL
        mBackgroundPaint.isAntiAlias = true

        checkIfUseAndroidBackground()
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

    private fun checkIfUseAndroidBackground() {
        if (useClipPathToRound) {
            background
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!useClipPathToRound) {
            // The offscreen layer keeps DST_OUT erasing to pixels drawn by this view's children
            // instead of what was already drawn behind the view; restore at the end composites the
            // result.
            canvas.saveLayer(
                RectF(
                    0.0f,
                    0.0f,
                    canvas.width.toFloat(),
                    canvas.height.toFloat()
                ), imagePaint, Canvas.ALL_SAVE_FLAG
            )

            // Empty at first draw and after onSizeChanged, so it takes the view size and no clip
            // is applied; a non-empty rect from setRoundContentRect clips the children.
            if (contentRectF.isEmpty) {
                contentRectF.set(0.0f, 0.0f, this.width.toFloat(), this.height.toFloat())
            } else {
                canvas.clipRect(contentRectF)
            }

            // Children must be drawn before the wedges, since DST_OUT only removes pixels already
            // in the layer.
            super.dispatchDraw(canvas)

            drawTopLeft(canvas)
            drawTopRight(canvas)
            drawBottomLeft(canvas)
            drawBottomRight(canvas)

            canvas.restore()
        } else {
            // A new Path and new RectFs are built on every draw in this mode from the current size
            // and radii.
            val width = width.toFloat()
            val height = height.toFloat()
            val path = Path()
            path.moveTo(0f, topLeftRadius) // top-left corner, starting at left edge
            // Each arcTo joins the previous point with a straight line; e.g. with width 200 and
            // topRightRadius 20, the top edge runs to x=180 and that arc uses the oval from x=160
            // to 200.
            path.arcTo(RectF(0f, 0f, topLeftRadius * 2, topLeftRadius * 2), -180f, 90f) // top-left corner
            path.lineTo(width - topRightRadius, 0f) // top edge
            path.arcTo(
                RectF(width - topRightRadius * 2, 0f, width, topRightRadius * 2),
                -90f,
                90f
            ) // top-right corner
            path.lineTo(width, height - bottomRightRadius) // right edge
            path.arcTo(
                RectF(
                    width - bottomRightRadius * 2,
                    height - bottomRightRadius * 2,
                    width,
                    height
                ), 0f, 90f
            ) // bottom-right corner
            path.lineTo(bottomLeftRadius, height) // bottom edge
            path.arcTo(
                RectF(
                    0f,
                    height - bottomLeftRadius * 2,
                    bottomLeftRadius * 2,
                    height
                ), 90f, 90f
            ) // bottom-left corner
            path.close() // close the path to make a complete shape
            // The fill is drawn before clipping, so it shows where children leave gaps but never
            // outside the rounded outline.
            canvas.drawPath(path, mBackgroundPaint)

            // Clipping before super.dispatchDraw keeps every child inside the same rounded
            // outline.
            canvas.clipPath(path)
            super.dispatchDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clears both the auto-filled bounds and any rect from setRoundContentRect, so the next
        // draw refills it with the new size.
        contentRectF.setEmpty()
    }

    private fun drawTopLeft(canvas: Canvas) {
        // A radius of 0 or less draws nothing for this corner.
        if (topLeftRadius > 0.0f) {
            // The shared cornerPath is reset for each corner, so each wedge is drawn before the
            // next one rebuilds it.
            cornerPath.reset()
            // The wedge is the square corner minus a quarter circle: with left=top=0 and radius
            // 10, the points (0,10), (0,0) and (10,0) are followed by an arc from (10,0) back to
            // (0,10) around centre (10,10), so only the area outside the circle is erased.
            cornerPath.moveTo(contentRectF.left, contentRectF.top + topLeftRadius)
            cornerPath.lineTo(contentRectF.left, contentRectF.top)
            cornerPath.lineTo(contentRectF.left + topLeftRadius, contentRectF.top)
            cornerPath.arcTo(
                contentRectF.left,
                contentRectF.top,
                contentRectF.left + topLeftRadius * 2,
                contentRectF.top + topLeftRadius * 2,
                -90.0f,
                -90.0f,
                false
            )
            cornerPath.close()
            canvas.drawPath(cornerPath, roundPaint)
        }
    }

    private fun drawTopRight(canvas: Canvas) {
        if (topRightRadius > 0.0f) {
            cornerPath.reset()
            cornerPath.moveTo(contentRectF.right - topRightRadius, contentRectF.top)
            cornerPath.lineTo(contentRectF.right, contentRectF.top)
            cornerPath.lineTo(contentRectF.right, contentRectF.top + topRightRadius)
            // The arc starts at the oval's right point, where the last line ended, and sweeps -90
            // degrees to its top point, the wedge's first point.
            cornerPath.arcTo(
                contentRectF.right - topRightRadius * 2,
                contentRectF.top,
                contentRectF.right,
                contentRectF.top + topRightRadius * 2,
                0.0f,
                -90.0f,
                false
            )
            cornerPath.close()
            canvas.drawPath(cornerPath, roundPaint)
        }
    }

    private fun drawBottomLeft(canvas: Canvas) {
        if (bottomLeftRadius > 0.0f) {
            cornerPath.reset()
            cornerPath.moveTo(contentRectF.left, contentRectF.bottom - bottomLeftRadius)
            cornerPath.lineTo(contentRectF.left, contentRectF.bottom)
            cornerPath.lineTo(contentRectF.left + bottomLeftRadius, contentRectF.bottom)
            // The arc starts at the oval's bottom point and sweeps 90 degrees to its left point.
            cornerPath.arcTo(
                contentRectF.left,
                contentRectF.bottom - bottomLeftRadius * 2,
                contentRectF.left + bottomLeftRadius * 2,
                contentRectF.bottom,
                90.0f,
                90.0f,
                false
            )
            cornerPath.close()
            canvas.drawPath(cornerPath, roundPaint)
        }
    }

    private fun drawBottomRight(canvas: Canvas) {
        if (bottomRightRadius > 0.0f) {
            cornerPath.reset()
            cornerPath.moveTo(contentRectF.right - bottomRightRadius, contentRectF.bottom)
            cornerPath.lineTo(contentRectF.right, contentRectF.bottom)
            cornerPath.lineTo(contentRectF.right, contentRectF.bottom - bottomRightRadius)
            // The arc starts at the oval's right point and sweeps 90 degrees to its bottom point.
            cornerPath.arcTo(
                contentRectF.right - bottomRightRadius * 2,
                contentRectF.bottom - bottomRightRadius * 2,
                contentRectF.right,
                contentRectF.bottom,
                0.0f,
                90.0f,
                false
            )
            cornerPath.close()
            canvas.drawPath(cornerPath, roundPaint)
        }
    }
}
