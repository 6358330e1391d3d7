/*
 * Gives a linear layout the same clip-path behavior as the frame variant. Attributes set the
 * initial path, clip operation and scale type, the setters replace them, and dispatchDraw clips
 * the canvas around the children's drawing. Unlike the frame variant, this one installs no draw
 * filter and has no try/finally around the drawing.
 */
package com.talrabex.music.car.common.ui.clip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.getString

/**
 * 裁切路径线性布局
 */
class ClipPathLinearLayout : LinearLayout, IClipPathViewGroup {
    private var mOriginPath: Pair<out Path, out Region.Op>? = null
    private var mScaleType: ScalingUtils.ScaleType? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttrs(context, attrs)
    }

    private fun drawOutPath(canvas: Canvas) {
        mOriginPath?.let {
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
            // Attributes come from the ClipPathLinearLayout styleable. The typed array is recycled
            // in finally whether or not parsing succeeds.
            val typeArray = it.obtainStyledAttributes(attrs, R.styleable.ClipPathLinearLayout) ?: return
            try {
                val pathData = typeArray.getString(R.styleable.ClipPathLinearLayout_pathData)
                val originPath = ClipPathUtil.parsePathSafe(pathData)
                val clipType = typeArray.getInt(R.styleable.ClipPathLinearLayout_clipType, 0)
                // A value of 1 gives DIFFERENCE; the default 0 and any other value give INTERSECT.
                val op = if (clipType == 1) Region.Op.DIFFERENCE else Region.Op.INTERSECT
                // If pathData is missing or does not parse, mOriginPath stays null and no clip is
                // applied.
                originPath?.let { mOriginPath = it to op }
                val scaleTypeName = typeArray.getInt(R.styleable.ClipPathLinearLayout_pathScaleType, -1)
                mScaleType = scaleTypeName.toScaleType()
            } finally {
                typeArray.recycle()
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The clip is applied to the canvas before the children draw, and the canvas is
        // restored once they are drawn.
        val saveCount = canvas.save()
        drawOutPath(canvas)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }


    override fun setPath(path: Pair<out Path, out Region.Op>?) {
        this.mOriginPath = path
        invalidate()
    }

    /**
     * Both branches go through setPath, which does the invalidation. If the resource string does
     * not parse, the old path is kept and no redraw is requested.
     */
    override fun setPathResource(pathId: Pair<Int, out Region.Op>?) {
        if (pathId == null) {
            setPath(null)
            return
        }
        val pathData = pathId.first.getString()
        val path = ClipPathUtil.parsePathSafe(pathData)
        if (path != null) {
            setPath(path to pathId.second)
        }
    }

    override fun setScaleType(scaleType: ScalingUtils.ScaleType) {
        this.mScaleType = scaleType
        invalidate()
    }
}
