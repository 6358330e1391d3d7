/*
 * Fills the whole view with a `LinearGradient` described by a `GradientData`, or with
 * `defaultColor` when there is no valid data. Assigning `gradientData` goes through an observable
 * delegate into `applyGradientData`, which builds the shader. onSizeChanged stores the drawing
 * rect and applies the current data again, because the gradient endpoints depend on width and
 * height. The endpoints come from the view centre and the tangent of the data's angle, clamped to
 * the view bounds. Log messages are built and written only when `debug`, taken from `HostContext`
 * when the companion is initialized, is true.
 */
package com.talrabex.music.common.arch.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.logger.HostLogger

import kotlin.math.tan
import kotlin.properties.Delegates

open class GradientBackgroundView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {
    companion object {
        private const val TAG = "GradientBackgroundView"
        private var debug = HostContext.appInfo.isDebug
    }

    private val mLogger: HostLogger by lazy { HostLogger("LunaSdk", "GradientBackgroundView") }

    /**
     * The message is passed as a lambda, so the string is never built unless `debug` is true.
     */
    private fun log(msg: () -> String) {
        if (debug) {
            mLogger.d { msg() }
        }
    }

    private val paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    protected var rect: Rect? = null

    @ColorInt
    var defaultColor: Int = 0

    /**
     * Every assignment calls `applyGradientData`, even when the value is the same. The initial
     * null does not trigger it.
     */
    var gradientData: GradientData? by Delegates.observable(null) { _, _: GradientData?, v: GradientData? ->
        log { "update gradientData, v: " + v }
        applyGradientData(v)
    }

    private fun applyGradientData(v: GradientData?) {
        // Data whose `isValid` is false is handled exactly like null.
        val gradientData = v?.takeIf { it.isValid }

        if (gradientData != null) {
            log {
                "GradientInfo:\n\tangle: ${gradientData.angle}\n\tcenterW: ${centerW}" +
                        "\n\tcenterH: ${centerH}\n\tx0: $x0\n\ty0: $y0" +
                        "\n\tx1: $x1\n\ty1: $y1\n\tcolors: ${gradientData.colors.joinToString()}" +
                        "\n\tpositions: ${gradientData.positions.joinToString()}\n"
            }

            // With a shader set, the gradient supplies the colors. An opaque paint color keeps the
            // paint alpha from fading them.
            paint.color = Color.WHITE
            paint.shader = LinearGradient(
                x0, y0,
                x1, y1,
                gradientData.colors, gradientData.positions, Shader.TileMode.CLAMP
            )
        } else {
            log { "GradientData is invalid" }

            // `defaultColor` is read only here, so changing it takes effect on the next apply.
            paint.color = defaultColor
            paint.shader = null
        }

        invalidate()
    }

    private val angle: Float
        get() = gradientData?.angle ?: 0F

    private val centerW: Int
        get() = width / 2

    private val centerH: Int
        get() = height / 2

    /**
     * `tan` takes radians. At angle 0, tan is 0 and the division gives infinity, so x0 clamps to
     * 0, x1 to width, and y0 and y1 both equal `centerH`, which makes a horizontal gradient. For
     * 200×100 at angle 1 (tan ≈ 1.557), x0 ≈ 67.9, x1 ≈ 132.1, and y0 and y1 clamp to 0 and 100.
     */
    private val x0: Float
        get() = (centerW - (centerH / tan(angle)))
            .coerceIn(0F, width.toFloat())

    private val x1: Float
        get() = (centerW + (centerH / tan(angle)))
            .coerceIn(0F, width.toFloat())

    private val y0: Float
        get() = (centerH - (centerW * tan(angle)))
            .coerceIn(0F, height.toFloat())

    private val y1: Float
        get() = (centerH + (centerW * tan(angle)))
            .coerceIn(0F, height.toFloat())

    override fun onDraw(canvas: Canvas) {
        log { "onDraw(), rect: $rect" }

        // Before the first onSizeChanged, `rect` is null and nothing is drawn.
        rect?.let { canvas.drawRect(it, paint) }
    }

    override fun onSizeChanged(w: Int, h: Int, macroWidth: Int, oldh: Int) {
        log { "onSizeChanged(), w: $w, h: $h" }

        // The rect always covers the full new size, and the endpoints are recomputed from it.
        rect = Rect(0, 0, w, h)
        applyGradientData(gradientData)
    }
}
