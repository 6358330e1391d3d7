/*
 * Clips this frame layout's children to a path, which can be fitted to the view with a scale type.
 * The path, clip operation and scale type are read from XML attributes at construction, and the
 * IClipPathViewGroup setters can replace them later; each setter stores the new value and
 * invalidates. On every draw, dispatchDraw saves the canvas and installs an anti-alias and
 * bitmap-filter draw filter. It then clips through drawOutPath and lets the children draw, and in
 * finally it restores both the filter and the canvas.
 */
package com.talrabex.music.car.common.ui.clip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.Region
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.getString
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere

/**
 * 裁切路径帧布局
 */
class ClipPathFrameLayout : FrameLayout, IClipPathViewGroup {
    /**
     * Null means no clip. The second element decides whether children are kept inside the path
     * (INTERSECT) or outside it (DIFFERENCE).
     */
    private var mOriginPath: Pair<out Path, out Region.Op>? = null
    private var mScaleType: ScalingUtils.ScaleType? = null
    /**
     * Clears no flags and adds anti-aliasing and bitmap filtering to every paint used while the
     * children draw.
     */
    private val drawFilter: PaintFlagsDrawFilter = PaintFlagsDrawFilter(
        0,
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttrs(context, attrs)
    }

    private fun drawOutPath(canvas: Canvas) {
        mOriginPath?.let {
            // The path is fitted again on each draw against the current measured size, so a size
            // change takes effect without calling the setters.
            val transformedPath = it.first.transformWithScaleType(
                scaleType = mScaleType,
                view = this
            )
            canvas.clipPath(transformedPath, it.second)
        }
    }

    // 初始化配置
    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        context?.let {
            val typeArray = it.obtainStyledAttributes(attrs, R.styleable.ClipPathFrameLayout) ?: return
            try {
                val pathData = typeArray.getString(R.styleable.ClipPathFrameLayout_pathData)
                val originPath = ClipPathUtil.parsePathSafe(pathData)
                val clipType = typeArray.getInt(R.styleable.ClipPathFrameLayout_clipType, 0)
                // An attribute value of 1 selects DIFFERENCE; the default 0 and any other value
                // select INTERSECT.
                val op = if (clipType == 1) Region.Op.DIFFERENCE else Region.Op.INTERSECT
                originPath?.let { mOriginPath = it to op }
                // The default -1 maps to null in toScaleType, so the path is used unscaled in its
                // own coordinates.
                val scaleTypeName = typeArray.getInt(R.styleable.ClipPathFrameLayout_pathScaleType, -1)
                mScaleType = scaleTypeName.toScaleType()
            } finally {
                typeArray.recycle()
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        val oldDrawFilter = canvas.drawFilter
        canvas.drawFilter = drawFilter
        try {
            drawOutPath(canvas)
            super.dispatchDraw(canvas)
        } catch (e: Throwable) {
            e.ensureNotReachHere()
        } finally {
            canvas.drawFilter = oldDrawFilter
            // Restoring to the saved count also undoes the clip, so the clip does not carry over
            // to later drawing by the parent.
            canvas.restoreToCount(saveCount)
        }
    }

    override fun setPath(path: Pair<out Path, out Region.Op>?) {
        this.mOriginPath = path
        invalidate()
    }

    override fun setPathResource(pathId: Pair<Int, out Region.Op>?) {
        if (pathId == null) {
            mOriginPath = null
            invalidate()
            return
        }
        val pathData = pathId.first.getString()
        val path = ClipPathUtil.parsePathSafe(pathData)
        // If the resource string does not parse, the previous path is kept, but the view is still
        // redrawn.
        if (path != null) {
            mOriginPath = path to pathId.second
        }
        invalidate()
    }

    override fun setScaleType(scaleType: ScalingUtils.ScaleType) {
        this.mScaleType = scaleType
        invalidate()
    }

}
