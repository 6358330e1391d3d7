/*
 * Draws three dots that bounce in turn while loading and sit in a row otherwise. loading() and
 * finish() switch the state and start or end each LoadingAnimationSpec. onDraw paints each dot at
 * its spec's current position and, while loading, schedules the next frame 16 ms later, so the
 * loop stops on the first draw after finish().
 */
package com.talrabex.music.car.common.ui.refresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.ext.getColor

class LoadingAnimationView : View {

    /**
     * Created on first use with the common_base2 resource color; setColor replaces that color, and
     * the new color appears on the next redraw.
     */
    private val mPaint: Paint by lazy {
        Paint().also {
            it.color = R.color.common_base2.getColor()
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
            it.isFilterBitmap = true
        }
    }

    private var mLoading = false
    private val mLoadingAnimationSpecs = ArrayList<LoadingAnimationSpec>(3).apply {
        for (position in 0..2) {
            add(LoadingAnimationSpec(position))
        }
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {

    }

    private fun measureHeight(): Int {
        // The dot diameter plus the motion range, which is the vertical span a dot covers between
        // rest and its peak.
        return (2 * DOT_RADIUS + MOTION_RANGE).toInt()
    }

    private fun measureWidth(): Int {
        // For radius r this gives 12r less 10 pixels.
        return (DOT_RADIUS * 4 * mLoadingAnimationSpecs.size - 10).toInt()
    }

    fun finish() {
        if (mLoading) {
            mLoading = false
            mLoadingAnimationSpecs.forEach {
                it.end()
            }
        }
        invalidate()
    }

    /**
     * Repeated calls keep the running cycle, because the specs restart only on the first call
     * after finish(); invalidate() runs either way to begin the draw loop.
     */
    fun loading() {
        if (!mLoading) {
            mLoading = true
            mLoadingAnimationSpecs.forEach {
                it.start()
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas
    ) {
        super.onDraw(canvas)
        mLoadingAnimationSpecs.forEach {
            canvas.drawCircle(it.getPointX(),it.getPointY(),it.getRadius(),mPaint)
        }
        if (mLoading){
            postInvalidateDelayed(INTERVAL_INVALIDATE)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are ignored, and the view always takes exactly its computed
        // size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measureWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measureHeight(), MeasureSpec.EXACTLY)
        )
    }

    fun setColor(@ColorInt color: Int) {
        mPaint.color = color
    }

    companion object {

        private const val INTERVAL_INVALIDATE = 16L

        val DOT_RADIUS: Float = 5.dip2px().toFloat()
        val MOTION_RANGE: Float = 5.dip2px().toFloat()
    }

}
