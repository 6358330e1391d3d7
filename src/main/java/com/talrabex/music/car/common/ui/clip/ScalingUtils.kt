package com.talrabex.music.car.common.ui.clip

import android.graphics.Matrix
import android.graphics.Rect

/**
 * Scale types that fit a child of a given size into parent bounds, as a transform matrix.
 */
object ScalingUtils {

    enum class ScaleType {
        FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_INSIDE, CENTER_CROP, FOCUS_CROP,
        FIT_BOTTOM_START;

        /**
         * Writes into outTransform the scale and translation that place a childWidth x childHeight
         * child in parentRect. focusX/focusY (0..1) is the point kept in view by FOCUS_CROP.
         */
        fun getTransform(
            outTransform: Matrix,
            parentRect: Rect,
            childWidth: Int,
            childHeight: Int,
            focusX: Float,
            focusY: Float
        ): Matrix {
            val sX = parentRect.width().toFloat() / childWidth.toFloat()
            val sY = parentRect.height().toFloat() / childHeight.toFloat()
            val left = parentRect.left.toFloat()
            val top = parentRect.top.toFloat()
            var scaleX = 1f
            var scaleY = 1f
            var dx = 0f
            var dy = 0f
            when (this) {
                FIT_XY -> {
                    scaleX = sX; scaleY = sY
                    dx = left; dy = top
                }
                FIT_START, FIT_CENTER, FIT_END, FIT_BOTTOM_START -> {
                    val s = minOf(sX, sY)
                    scaleX = s; scaleY = s
                    val freeX = parentRect.width() - childWidth * s
                    val freeY = parentRect.height() - childHeight * s
                    when (this) {
                        FIT_START -> { dx = left; dy = top }
                        FIT_CENTER -> { dx = left + freeX * 0.5f; dy = top + freeY * 0.5f }
                        FIT_END -> { dx = left + freeX; dy = top + freeY }
                        else -> { dx = left; dy = top + freeY }
                    }
                }
                CENTER -> {
                    dx = left + (parentRect.width() - childWidth) * 0.5f
                    dy = top + (parentRect.height() - childHeight) * 0.5f
                }
                CENTER_INSIDE -> {
                    val s = minOf(minOf(sX, sY), 1f)
                    scaleX = s; scaleY = s
                    dx = left + (parentRect.width() - childWidth * s) * 0.5f
                    dy = top + (parentRect.height() - childHeight * s) * 0.5f
                }
                CENTER_CROP -> {
                    val s = maxOf(sX, sY)
                    scaleX = s; scaleY = s
                    dx = left + (parentRect.width() - childWidth * s) * 0.5f
                    dy = top + (parentRect.height() - childHeight * s) * 0.5f
                }
                FOCUS_CROP -> {
                    val s = maxOf(sX, sY)
                    scaleX = s; scaleY = s
                    val w = childWidth * s
                    val h = childHeight * s
                    dx = left + (parentRect.width() * 0.5f - w * focusX)
                        .coerceIn(parentRect.width() - w, 0f)
                    dy = top + (parentRect.height() * 0.5f - h * focusY)
                        .coerceIn(parentRect.height() - h, 0f)
                }
            }
            outTransform.setScale(scaleX, scaleY)
            outTransform.postTranslate(dx, dy)
            return outTransform
        }
    }
}
