/*
 * A fixed-size tag for tracks that need payment. Init sets its background, text, bold face, pixel
 * text size and centering. applySVIP either shows it with the svip colors or hides it, and
 * onMeasure forces its width and height from two dimension resources, whatever the parent asks.
 */
package com.talrabex.music.car.common.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.utils.setTint
import com.talrabex.music.car.common.utils.vg

class PayTextView(
        ctx: Context, attrs: AttributeSet?
) : AppCompatTextView(ctx, attrs) {

    init {
        val background = R.drawable.common_play_list_item_svip_bg
        setBackgroundResource(background)
        text = resources.getString(R.string.common_music_need_pay)
        setTypeface(Typeface.DEFAULT_BOLD)
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
        setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(com.talrabex.music.car.styles.R.dimen.soda_size_text_pay).toFloat()
        )
        gravity = Gravity.CENTER
    }

    private fun getFixedHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.common_pay_text_height)
    }

    private fun getFixedWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.common_pay_text_width)
    }

    /**
     * Returns a color resource id, unlike svipTextColor, which resolves a color value; setTint
     * receives the id.
     */
    private fun svipBgColor(): Int {
        return R.color.common_svip_bg_color_user_is_not_svip
    }

    private fun svipTextColor(): Int {
        return ContextCompat.getColor(context, R.color.common_svip_text_color_user_is_not_svip)
    }

    /**
     * When showSVIP is true, the tag is made visible and the colors are set. When false, it is hidden.
     */
    fun applySVIP(showSVIP: Boolean) {
        if (!showSVIP) {
            vg(false)
            return
        }
        visibility = View.VISIBLE
        setTextColor(svipTextColor())
        setTint(svipBgColor())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs are EXACTLY, so the parent's specs are ignored and the size comes only from
        // the two dimension resources, read on every measure.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(getFixedWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getFixedHeight(), MeasureSpec.EXACTLY)
        )
    }
}
