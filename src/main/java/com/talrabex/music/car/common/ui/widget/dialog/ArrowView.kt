/*
 * Draws a single arrow pointing up, down, left or right. It uses a supplied drawable rotated about
 * the view center or, when none is set, a filled triangle built from a reused Path.
 * isUsingDrawable and arrowDrawable together pick the mode in onDraw. Every setter only stores its
 * value and calls invalidate, so changes show on the next draw without a new layout. The arrow
 * size and the paint color affect only the triangle mode.
 */
package com.talrabex.music.car.common.ui.widget.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.talrabex.music.car.common.ext.dip2px

/**
 * 箭头视图
 * 支持使用自定义Drawable或绘制的三角形作为箭头
 */
class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    // 箭头方向
    private var arrowDirection: ArrowDirection = ArrowDirection.UP
    /**
     * One Path, reset before each use, so onDraw allocates no new path.
     */
    private val path = Path()

    /**
     * Length in pixels of both the triangle's base and its height; it does not affect measurement.
     */
    private var arrowSize: Int = 11.dip2px() // 箭头大小（dp转换为px）

    // 自定义Drawable（用于显示图标）
    private var arrowDrawable: Drawable? = null
    private var arrowColor: Int = Color.WHITE
    private var isUsingDrawable: Boolean = false

    /**
     * 设置箭头方向
     */
    fun setArrowDirection(direction: ArrowDirection) {
        arrowDirection = direction
        invalidate()
    }

    /**
     * 设置箭头位置（当前未使用）
     */
    fun setArrowPosition(arrowX: Int, arrowY: Int) {
    }

    /**
     * 设置箭头颜色（用于绘制的三角形）
     */
    fun setArrowColor(arrowColor: Int) {
        this.arrowColor = arrowColor
        paint.color = arrowColor
        invalidate()
    }

    /**
     * 设置箭头大小
     */
    fun setArrowSize(arrowSize: Int) {
        this.arrowSize = arrowSize
        invalidate()
    }

    /**
     * 设置自定义Drawable作为箭头
     * @param drawableResId Drawable资源ID
     * @param tintColorResId 可选的着色颜色资源ID，如果为null则不着色
     */
    fun setArrowDrawable(@DrawableRes drawableResId: Int, tintColorResId: Int? = null) {
        val drawable = ContextCompat.getDrawable(context, drawableResId)
        // If the resource yields no drawable, the current arrow and mode are left unchanged.
        if (drawable != null) {
            if (tintColorResId != null) {
                // 创建Drawable的副本并应用颜色
                val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, tintColorResId))
                arrowDrawable = wrappedDrawable
            } else {
                arrowDrawable = drawable
            }
            isUsingDrawable = true
            invalidate()
        }
    }

    /**
     * 设置自定义Drawable对象作为箭头
     */
    fun setArrowDrawable(drawable: Drawable?) {
        arrowDrawable = drawable
        // Passing null has the same effect as clearArrowDrawable.
        isUsingDrawable = drawable != null
        invalidate()
    }

    /**
     * 清除自定义Drawable，回到绘制三角形箭头
     */
    fun clearArrowDrawable() {
        arrowDrawable = null
        isUsingDrawable = false
        invalidate()
    }

    /**
     * 获取当前是否使用Drawable
     */
    fun isUsingDrawable(): Boolean = isUsingDrawable

    /**
     * 获取当前使用的Drawable
     */
    fun getArrowDrawable(): Drawable? = arrowDrawable

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both checks are needed because the flag and the drawable are separate fields; if either
        // is missing, the triangle is drawn instead.
        if (isUsingDrawable && arrowDrawable != null) {
            drawDrawable(canvas)
        } else {
            drawTriangleArrow(canvas)
        }
    }

    /**
     * 绘制Drawable箭头
     */
    private fun drawDrawable(canvas: Canvas) {
        val drawable = arrowDrawable ?: return
        val width = width.toFloat()
        val height = height.toFloat()

        // 保存画布状态
        canvas.save()

        // 根据箭头方向旋转Drawable（Drawable默认为向上箭头）
        when (arrowDirection) {
            ArrowDirection.UP -> {
                // 向上箭头，不需要旋转
            }
            ArrowDirection.DOWN -> {
                // 向下箭头，需要旋转180度
                canvas.rotate(180f, width / 2, height / 2)
            }
            ArrowDirection.LEFT -> {
                // 向左箭头，需要逆时针旋转90度
                canvas.rotate(-90f, width / 2, height / 2)
            }
            ArrowDirection.RIGHT -> {
                // 向右箭头，需要顺时针旋转90度
                canvas.rotate(90f, width / 2, height / 2)
            }
        }

        // 绘制Drawable
        drawable.setBounds(
            paddingLeft,
            paddingTop,
            width.toInt() - paddingRight,
            height.toInt() - paddingBottom
        )
        drawable.draw(canvas)

        // 恢复画布状态
        canvas.restore()
    }

    /**
     * 绘制三角形箭头
     */
    private fun drawTriangleArrow(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        when (arrowDirection) {
            ArrowDirection.UP -> {
                // 箭头朝上
                path.reset()
                val centerX = width / 2
                // The triangle is arrowSize wide and arrowSize tall and centered in the view. With
                // arrowSize 11 in a 40 by 20 view, the tip is at (20, 4.5) and the base runs from
                // x 14.5 to 25.5 at y 15.5.
                val startY = height / 2 - arrowSize / 2f
                path.moveTo(centerX, startY)
                path.lineTo(centerX - arrowSize / 2f, startY + arrowSize)
                path.lineTo(centerX + arrowSize / 2f, startY + arrowSize)
                path.close()
                canvas.drawPath(path, paint)
            }
            ArrowDirection.DOWN -> {
                // 箭头朝下
                path.reset()
                val centerX = width / 2
                // 垂直居中
                val centerY = height / 2
                // Mirror of UP: the tip sits arrowSize / 2 below the center, and the base lies
                // arrowSize above the tip.
                val endY = centerY + arrowSize / 2f
                path.moveTo(centerX, endY)
                path.lineTo(centerX - arrowSize / 2f, endY - arrowSize)
                path.lineTo(centerX + arrowSize / 2f, endY - arrowSize)
                path.close()
                canvas.drawPath(path, paint)
            }
            ArrowDirection.LEFT -> {
                // 箭头朝左
                path.reset()
                val centerY = height / 2
                // 水平居中
                val centerX = width / 2
                // Left and right swap the roles of x and y. The tip lies on the horizontal line
                // through the center, and the base is a vertical edge arrowSize long.
                val startX = centerX - arrowSize / 2f
                path.moveTo(startX, centerY)
                path.lineTo(startX + arrowSize, centerY - arrowSize / 2f)
                path.lineTo(startX + arrowSize, centerY + arrowSize / 2f)
                path.close()
                canvas.drawPath(path, paint)
            }
            ArrowDirection.RIGHT -> {
                // 箭头朝右
                path.reset()
                val centerY = height / 2
                // 水平居中
                val centerX = width / 2
                val endX = centerX + arrowSize / 2f
                path.moveTo(endX, centerY)
                path.lineTo(endX - arrowSize, centerY - arrowSize / 2f)
                path.lineTo(endX - arrowSize, centerY + arrowSize / 2f)
                path.close()
                canvas.drawPath(path, paint)
            }
        }
    }
}
