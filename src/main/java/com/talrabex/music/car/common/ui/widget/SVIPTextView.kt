/*
 * Draws a fixed-size SVIP badge. The init block sets its background, text, text size and
 * centering. onMeasure forces an exact 58 by 38 dp size. applySVIP sets the text color and
 * background tint, then passes the flag to vg.
 */
package com.talrabex.music.car.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.utils.setTint
import com.talrabex.music.car.common.utils.vg

class SVIPTextView(ctx: Context, attrs: AttributeSet?)
	: AppCompatTextView(ctx, attrs) {

	/**
	 * Converted to pixels once, when the view is constructed.
	 */
	private val fixedWidth: Int = 58.dip2px()

	private val fixedHeight: Int = 38.dip2px()

	init {
		setBackgroundResource(R.drawable.common_play_list_item_svip_bg)
		setText(
				resources.getString(R.string.common_svip)
		)
		setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.talrabex.music.car.styles.R.dimen.soda_size_text_10))
		gravity = Gravity.CENTER
	}

	private fun svipBgColor() = R.color.common_svip_bg_color_user_is_svip

	private fun svipTextColor(): Int {
		return ContextCompat.getColor(context, R.color.common_svip_text_color_user_is_svip)
	}

	// 固定宽高
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// EXACTLY specs replace whatever the parent asked for, so the badge measures at the same
		// size in any layout.
		val fixedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY)
		val fixedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
		super.onMeasure(fixedWidthMeasureSpec, fixedHeightMeasureSpec)
	}

	fun applySVIP(isSvip: Boolean) {
		// The color and tint here do not depend on isSvip; only vg receives the flag.
		setTextColor(svipTextColor())

		setTint(svipBgColor())

		vg(isSvip)
	}
}
