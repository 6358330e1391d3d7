/*
 * Maps integer attribute values to scale types and uses them to fit a clip path into a view's
 * measured area. Both clip layouts call toScaleType on their pathScaleType attribute and call
 * transformWithScaleType on every draw.
 */
package com.talrabex.music.car.common.ui.clip

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

/**
 * 将属性值转换为 ScaleType
 * @receiver Int
 * @return ScaleType?
 */
fun Int.toScaleType(): ScalingUtils.ScaleType? {
    // For example, 2 yields FIT_CENTER, while -1 or 9 yields null.
    return when (this) {
        0 -> ScalingUtils.ScaleType.FIT_XY
        1 -> ScalingUtils.ScaleType.FIT_START
        2 -> ScalingUtils.ScaleType.FIT_CENTER
        3 -> ScalingUtils.ScaleType.FIT_END
        4 -> ScalingUtils.ScaleType.CENTER
        5 -> ScalingUtils.ScaleType.CENTER_INSIDE
        6 -> ScalingUtils.ScaleType.CENTER_CROP
        7 -> ScalingUtils.ScaleType.FOCUS_CROP
        8 -> ScalingUtils.ScaleType.FIT_BOTTOM_START
        else -> null
    }
}

/**
 * 裁切路径转换
 * @receiver Path
 * @param scaleType ScaleType?
 * @param view View
 * @return Path
 */
fun Path.transformWithScaleType(
    scaleType: ScalingUtils.ScaleType?,
    view: View
): Path {
    // The receiver itself is returned here, not a copy.
    if (scaleType == null) return this

    // The target is the measured size, so a view that has not been measured yet gives a 0 by 0
    // target.
    val viewRect = Rect(0, 0, view.measuredWidth, view.measuredHeight)

    // Bounds are rounded outward to whole pixels, so a path spanning x 0.5 to 10.2 is treated as 0
    // to 11, a width of 11.
    val originBound = RectF().also {
        this.computeBounds(it, true)
    }.let {
        Rect().also(it::roundOut)
    }

    val m = Matrix()
    scaleType.getTransform(
        m,
        viewRect,
        originBound.width(), originBound.height(),
        0f,
        0f
    )
    // A transformed copy is returned, so the stored path keeps its original coordinates and can be
    // fitted again after a size change.
    return Path(this).also {
        it.transform(m)
    }
}
