package com.talrabex.music.car.common.ui.clip

import android.graphics.Path
import android.graphics.RectF
import androidx.core.graphics.PathParser
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere

/**
 * 裁切路径工具
 */
object ClipPathUtil {
    /**
     * 根据矩形圆角画出新的路径
     * 矩形路径 (左上角/右上角/右下角/左下角)
     * 路径圆角的弧度 topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
     *
     * @param width 宽
     * @param height 高
     * @param topLeftRadius 左上角弧度
     * @param topRightRadius 右上角弧度
     * @param bottomRightRadius 右下角弧度
     * @param bottomLeftRadius 左下角弧度
     */
    fun radiusPath(
        width: Float,
        height: Float,
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float
    ): Path {
        // Traces the outline clockwise starting at the top-left corner. A radius of 0 gives a
        // square corner. For example, width 100 and radius 10 put the top-left arc in the box from
        // (0,0) to (20,20), ending at (10,0).
        val path = Path()
        // 左上角(p0) -> 右上角(p1)
        path.moveTo(0f, topLeftRadius)
        // Angles run clockwise because y points down, so -180 is the left edge of the oval and
        // this sweep ends at its top. arcTo draws a straight line from the current point to the
        // start of the arc.
        path.arcTo(RectF(0f, 0f, topLeftRadius * 2, topLeftRadius * 2), -180f, 90f)
        // 右上角(p1) ->右下角(p2)
        path.lineTo(width - topRightRadius, 0f)
        path.arcTo(
            RectF(
                width - topRightRadius * 2,
                0f,
                width,
                topRightRadius * 2
            ), -90f, 90f
        )
        // 右下角(p2) -> 左下角(p3)
        path.lineTo(width, height - bottomRightRadius)
        // A start of 0 degrees is the right edge of the oval, and the arc sweeps down to the
        // bottom edge.
        path.arcTo(
            RectF(
                width - bottomRightRadius * 2,
                height - bottomRightRadius * 2,
                width,
                height
            ), 0f, 90f
        )
        // 左下角(p3) -> 左上角(p0)
        path.lineTo(bottomLeftRadius, height)
        path.arcTo(
            RectF(
                0f,
                height - bottomLeftRadius * 2,
                bottomLeftRadius * 2,
                height
            ), 90f, 90f
        )
        path.close()
        return path
    }

    /**
     * 根据矩形圆角画出新的路径
     * 四个角使用相同的圆角
     * @param width 宽
     * @param height 高
     * @param radius 圆角
     * @return Path
     */
    fun radiusPath(
        width: Float,
        height: Float,
        radius: Float
    ) = radiusPath(width, height, radius, radius, radius, radius)

    /**
     * 中心位置的圆形path
     *
     * @param centerX
     * @param centerY
     * @param radius
     * @return Path
     */
    fun circlePathWithCenter(centerX: Float, centerY: Float, radius: Float) = Path().apply {
        addCircle(centerX, centerY, radius, Path.Direction.CCW)
        close()
    }

    /**
     * 绝对位置圆形path
     *
     * @param left
     * @param top
     * @param radius 半径
     * @return Path
     */
    fun circlePathWithLeftTop(left: Float, top: Float, radius: Float): Path {
        // 圆心
        val centerX = left + radius
        // left and top are the corner of the circle's bounding square. For example, left 10, top
        // 20 and radius 5 give a center of (15,25).
        val centerY = top + radius
        return circlePathWithCenter(centerX, centerY, radius)
    }

    /**
     * 圆角矩形
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param radius 圆角
     * @return Path
     */
    fun roundRectPath(left: Float, top: Float, right: Float, bottom: Float, radius: Float): Path {
        return Path().apply {
            // The same radius is used on both axes, so the corners are circular.
            addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CCW)
            close()
        }
    }

    /**
     * 解析路径
     *
     * @param pathData
     */
    fun parsePathSafe(pathData: String?): Path? {
        // A null input returns null without reporting anything.
        if (pathData == null) {
            return null
        }
        return try {
            PathParser.createPathFromPathData(pathData)
        } catch (e: Throwable) {
            // Malformed path data is reported and null is returned, so callers fall back to their
            // current or empty clip.
            e.ensureNotReachHere()
            null
        }
    }

}
