/*
 * Fills the view's whole bounds with a linear gradient built from a GradientData. When the data is
 * null or invalid, it fills with defaultColor instead. Setting gradientData or a size change
 * rebuilds the paint's shader through applyGradientData, because the end points depend on width
 * and height. onDraw only fills the stored rect with that paint.
 */
package com.talrabex.music.car.common.ui.widget.gradient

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
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.math.tan
import kotlin.properties.Delegates

open class GradientBackgroundView : View {
    companion object {
        private const val TAG = "GradientBackgroundView"

        private var debug : Boolean = true
    }
    /**
     * Used only when gradientData is null or invalid, and changing it alone does not repaint: it
     * takes effect at the next gradientData assignment or size change.
     */
    @ColorInt
    var defaultColor: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {}

    /**
     * Stays null until the first onSizeChanged, and until then onDraw draws nothing.
     */
    protected var rect :Rect ?= null

    private val paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * The observer runs after v is stored, so the angle getter used by applyGradientData already
     * sees v.
     */
    var gradientData: GradientData? by Delegates.observable(null) { _, _, v ->
        log { "update gradientData, v: $v" }
        applyGradientData(v)
    }

    private fun applyGradientData(data: GradientData?) {
        val validData = data?.takeIf { it.isValid() }
        if(validData != null) {
            log {
                "GradientInfo:\n" +
                        "\tangle: ${validData.angle}\n" +
                        "\tcenterW: ${centerW}\n" +
                        "\tcenterH: ${centerH}\n" +
                        "\tx0: ${x0}\n" +
                        "\ty0: ${y0}\n" +
                        "\tx1: ${x1}\n" +
                        "\ty1: ${y1}\n" +
                        "\tcolors: ${validData.colors.toList()}\n" +
                        "\tpositions: ${validData.positions.toList()}\n"
            }

            // Opaque white keeps the shader's colors at full alpha, since the paint's alpha still
            // modulates a shader.
            paint.color = Color.WHITE
            paint.shader = LinearGradient(
                x0, y0, x1, y1,
                validData.colors,
                validData.positions, // stops in range 0..1
                Shader.TileMode.CLAMP
            )
        } else {
            log { "GradientData is invalid" }
            paint.color = defaultColor
            paint.shader = null
        }
        invalidate()
    }

    private val angle: Float
        get() = gradientData?.angle ?: 0f

    internal val centerH: Int
        get() = height / 2
    internal val centerW: Int
        get() = width / 2

    // Gradient end points: a line through the view center at [angle], clamped to the view bounds
    internal val x0 : Float
        get() {
            // Example for a 200x100 view at 45 degrees: tan is 1, so x0=50, x1=150, y0=-50 clamps
            // to 0 and y1=150 clamps to 100, giving a line from (50,0) to (150,100).
            return (centerW - centerH.toFloat() / tan(angle)).coerceIn(0f, width.toFloat())
        }
    /**
     * At angle 0, the float division by tan 0 gives infinity, so x0 and x1 clamp to 0 and width
     * while both y values equal centerH: a horizontal gradient.
     */
    internal val x1 : Float
        get() {
            return (centerW + centerH.toFloat() / tan(angle)).coerceIn(0f, width.toFloat())
        }
    internal val y0 : Float
        get() {
            return (centerH - centerW.toFloat() * tan(angle)).coerceIn(0f, height.toFloat())
        }
    internal val y1 : Float
        get() {
            return (centerH + centerW.toFloat() * tan(angle)).coerceIn(0f, height.toFloat())
        }

    internal fun log(provider: () -> String) {
        if(debug) CubeLogger.d(TAG, provider())
    }

    override fun onDraw(canvas: Canvas) {
        log { "onDraw(), rect: $rect" }
        rect?.let {
            canvas.drawRect(it, paint)
        }
    }

    override fun onSizeChanged(w:Int, h:Int, oldw:Int, oldh:Int) {
        log { "onSizeChanged(), w: $w, h: $h" }
        // The shader is rebuilt here because the end points read width and height.
        rect = Rect(0, 0, w, h)
        applyGradientData(gradientData)
    }
}
