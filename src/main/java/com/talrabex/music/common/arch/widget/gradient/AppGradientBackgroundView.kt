/*
 * Fills the view with a fixed background color and draws over it a diagonal gradient that fades
 * from a main color to transparent. onDraw fills the parent's rect with `bgPaint` first, then lets
 * `GradientBackgroundView` draw its gradient paint over the same rect. Whenever the main color,
 * the size or the layout changes, `updateGradientData` builds a new `GradientData` from the
 * current diagonal angle and assigns it to the parent's `gradientData`, which applies the shader.
 */
package com.talrabex.music.common.arch.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import com.talrabex.music.common.arch.R
import com.talrabex.music.common.arch.util.ColorUtils

import kotlin.math.atan2

class AppGradientBackgroundView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : GradientBackgroundView(context, attributeSet) {
    companion object {
        const val DEFAULT_DEGREE = 45f
    }

    private val bgPaint = Paint().apply {
        isAntiAlias = true
        color = resources.getColor(R.color.soda_color_bg_1)
        style = Paint.Style.FILL
    }
    private val defaultGradientMainColor: String

    init {
        defaultGradientMainColor =
            ColorUtils.colorResToHexString(context, R.color.soda_color_primary_7)
    }

    /**
     * Kotlin runs initializers in declaration order, so `init` above has already set the default.
     * The initial assignment bypasses the setter; later assignments rebuild the gradient.
     */
    var currentGradientMainColor = defaultGradientMainColor
        set(value) {
            field = value
            updateGradientData()
        }

    private val diagonalDegree: Float
        get() {
            val w = measuredWidth
            val h = measuredHeight
            // A zero width falls back to 45. A zero height with a nonzero width gives 0.
            if (w == 0) {
                return DEFAULT_DEGREE
            }
            // `atan2` returns radians, and the factor converts them to degrees. For 200×100 this
            // gives 0.4636 rad, or about 26.57.
            return (atan2(h.toDouble(), w.toDouble()) * (180 / Math.PI)).toFloat()
        }

    private fun updateGradientData() {
        val diagonalDegree = diagonalDegree
        val transColor = ColorUtils.colorResToHexString(context, R.color.transparent)
        val transColorEnd = ColorUtils.colorResToHexString(context, R.color.transparent)

        // The main color sits at 0 and fades to transparent by 0.3, and the gradient stays
        // transparent from there to the end.
        gradientData = GradientData(
            diagonalDegree,
            listOf(
                GradientItem(currentGradientMainColor, 0f),
                GradientItem(transColor, 0.3F),
                GradientItem(transColorEnd, 1f)
            ),
        )
    }

    override fun onDraw(canvas: Canvas) {
        // `rect` stays null until the parent's first onSizeChanged, so nothing is painted before
        // sizing.
        rect?.let {
            canvas.drawRect(it, bgPaint)
        }

        super.onDraw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The gradient is rebuilt after layout because the measured size that sets the angle may
        // have changed.
        updateGradientData()
    }

    override fun onSizeChanged(w: Int, h: Int, macroWidth: Int, oldh: Int) {
        // The gradient is rebuilt before the parent stores the new rect and applies the current
        // data again.
        updateGradientData()
        super.onSizeChanged(w, h, macroWidth, oldh)
    }
}
