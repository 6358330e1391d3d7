/*
 * Draws a solid background fill behind a diagonal gradient. The gradient fades from a theme colour
 * to transparent along the view's own diagonal. The constructor reads isFixNightMode from XML, and
 * that flag decides both the fill colour and the default gradient colour. The gradient stops are
 * rebuilt and handed to GradientBackgroundView through gradientData whenever the main colour, the
 * layout or the size changes.
 */
package com.talrabex.music.car.common.ui.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.talrabex.music.car.common.R
import kotlin.math.atan2
import androidx.core.content.ContextCompat

class AppGradientBackgroundView: GradientBackgroundView {
    constructor(context: Context): this(context, null)
    /**
     * super runs first, then the property initializers in declaration order, then this body. At
     * that point isFixNightMode still holds false. The initializer writes the backing field
     * without calling the setter.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AppGradientBackgroundView, 0, 0).apply {
            isFixNightMode = getBoolean(R.styleable.AppGradientBackgroundView_isFixNightMode, false)
        }
        // The property initializer ran before the flag was read: pick the default again with it.
        currentGradientMainColor = defaultGradientMainColor
    }

    /**
     * Built once, on first use in onDraw, after the constructor has set the flag. A later change
     * to isFixNightMode does not change this colour.
     */
    private val bgPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = resources.getColor(
                if (isFixNightMode) com.talrabex.music.car.styles.R.color.soda_color_bg_5
                else com.talrabex.music.car.styles.R.color.soda_color_bg_1
            )
            style = Paint.Style.FILL
        }
    }

    private val defaultGradientMainColor
        get() = resolveColor(
            context,
            if (isFixNightMode) com.talrabex.music.car.styles.R.color.soda_color_primary_7_fix
            else com.talrabex.music.car.styles.R.color.soda_color_primary_7
        )

    /**
     * Each assignment rebuilds the gradient, so the new colour reaches gradientData at once.
     */
    var currentGradientMainColor = defaultGradientMainColor
        set(value) {
            field = value
            updateGradientData()
        }

    /**
     * Returns the angle of the view's diagonal from atan2 of the measured height and width. It
     * falls back to 45 when the view has not been measured to a width. A zero height with a
     * non-zero width gives 0.
     */
    private fun getDiagonalDegree(): Float {
        val anchorWidth = measuredWidth
        val anchorHeight = measuredHeight
        val barWidth = measuredWidth
        if (barWidth == 0) return DEFAULT_DEGREE
        return (atan2(anchorHeight.toDouble(), anchorWidth.toDouble()) * 57.29577951308232).toFloat()
    }

    private fun updateGradientData() {
        val degree = getDiagonalDegree()

        // The main colour at 0 fades to transparent by 0.3, and the rest of the diagonal stays
        // transparent.
        val items = arrayListOf(
            GradientItem(currentGradientMainColor, 0.0f),
            GradientItem(resolveColor(context, android.R.color.transparent), 0.3f),
            GradientItem(resolveColor(context, android.R.color.transparent), 1.0f)
        )
        gradientData = GradientData(degree, items)
    }

    /**
     * It is read only when the defaults are chosen. Setting it after construction rebuilds neither
     * the paint nor the gradient.
     */
    internal var isFixNightMode = false

    override fun onDraw(canvas: Canvas) {
        // When rect is null the fill is skipped. Otherwise the fill is drawn before super.onDraw,
        // so it stays underneath the gradient.
        rect?.let {
            canvas.drawRect(it, bgPaint)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The angle depends on the measured size, so the gradient is rebuilt after each layout
        // pass.
        updateGradientData()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // This rebuild runs before super.onSizeChanged, using the new measured size.
        updateGradientData()
        super.onSizeChanged(w, h, oldw, oldh)
    }

    companion object {
        const val DEFAULT_DEGREE = 45f
    }
}

/**
 * The colour of a resource as the "#AARRGGBB" string that GradientItem parses.
 */
private fun resolveColor(context: android.content.Context, colorRes: Int): String =
    String.format("#%08X", ContextCompat.getColor(context, colorRes))
