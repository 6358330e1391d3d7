/*
 * A centered quality tag with a fixed height: the width follows the parent's spec, while onMeasure
 * always forces the height to fixedHeight.
 */
package com.talrabex.music.car.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.dip2px

class QualityTagTextView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(ctx, attrs) {

    /**
     * Computed once at construction from 38.dip2px().
     */
    private val fixedHeight = 38.dip2px()

    init {
        setBackgroundResource(R.drawable.common_quality_tag_bg)
        setTextColor(ContextCompat.getColor(context, R.color.common_svip_text_color_user_is_svip))
        // The single-argument setTextSize uses sp units.
        setTextSize(16.0f)
        gravity = Gravity.CENTER
        val hPadding = 8.dip2px()
        // Horizontal padding only; vertical space comes from the forced height.
        setPadding(hPadding,0,hPadding,0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }
}
